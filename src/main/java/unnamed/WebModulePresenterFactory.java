package unnamed;

import javax.inject.Provider;

/**
 * Builds the ResponseBodyContract.Presenter from WebModule and a WebRepository taken from the
 * provider.
 */
public final class WebModulePresenterFactory
    implements dbl<ResponseBodyContract.Presenter> {
  private final WebModule module;

  private final Provider<WebRepository> dependencyProvider;

  public WebModulePresenterFactory(WebModule module, Provider<WebRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override 
  public ResponseBodyContract.Presenter get() {
    // A repository is requested from the provider on each get call before the module returns it as
    // the presenter.
    return dbt.a(
        module.providePresenter(dependencyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<ResponseBodyContract.Presenter> create(WebModule module, Provider<WebRepository> dependencyProvider) {
    return new WebModulePresenterFactory(module, dependencyProvider);
  }

  /** Proxies {@link WebModule#providePresenter(WebRepository)}. */
  public static ResponseBodyContract.Presenter proxyProvidePresenter(WebModule instance, WebRepository repo) {
    return instance.providePresenter(repo);
  }
}
