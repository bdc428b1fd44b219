/*
 * Dagger factory for the webview presenter: get pulls a WebviewRepository from its provider on
 * each call, passes it to WebviewModule.providePresenter and throws a NullPointerException if the
 * result is null. create wraps the constructor, and the static proxy calls the module without the
 * null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebviewModulePresenterFactory
    implements Factory<ResponseBodyContract2.Presenter> {
  private final WebviewModule module;

  private final Provider<WebviewRepository> dependencyProvider;

  public WebviewModulePresenterFactory(WebviewModule module, Provider<WebviewRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override 
  public ResponseBodyContract2.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(dependencyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseBodyContract2.Presenter> create(WebviewModule module, Provider<WebviewRepository> dependencyProvider) {
    return new WebviewModulePresenterFactory(module, dependencyProvider);
  }

  /** Proxies {@link WebviewModule#providePresenter(WebviewRepository)}. */
  public static ResponseBodyContract2.Presenter proxyProvidePresenter(WebviewModule instance, WebviewRepository repo) {
    return instance.providePresenter(repo);
  }
}
