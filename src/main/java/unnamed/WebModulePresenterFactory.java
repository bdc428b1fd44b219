/*
 * Dagger factory for the web presenter: get pulls a WebRepository from its provider, passes it to
 * WebModule.providePresenter and throws a NullPointerException if the result is null. create wraps
 * the constructor, and the static proxy calls the module without the null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModulePresenterFactory
    implements Factory<ResponseBodyContract.Presenter> {
  private final WebModule module;

  private final Provider<WebRepository> dependencyProvider;

  public WebModulePresenterFactory(WebModule module, Provider<WebRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override 
  public ResponseBodyContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(dependencyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseBodyContract.Presenter> create(WebModule module, Provider<WebRepository> dependencyProvider) {
    return new WebModulePresenterFactory(module, dependencyProvider);
  }

  /** Proxies {@link WebModule#providePresenter(WebRepository)}. */
  public static ResponseBodyContract.Presenter proxyProvidePresenter(WebModule instance, WebRepository repo) {
    return instance.providePresenter(repo);
  }
}
