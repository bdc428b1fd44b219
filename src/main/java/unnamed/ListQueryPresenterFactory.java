/*
 * Dagger factory that builds a fresh ListQueryPresenter on every request by pulling one instance
 * from each of six providers and passing them to the presenter constructor in its parameter order.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListQueryPresenterFactory implements Factory<ListQueryPresenter> {
  /**
   * Providers are stored rather than resolved, so each dependency is fetched only when a presenter
   * is built, not when the factory is created.
   */
  private final Provider<ListQueryContract.Model> modelProvider;

  private final Provider<ListQueryContract.View> rootViewProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Navigator> accountManagerProvider;

  public ListQueryPresenterFactory(
      Provider<ListQueryContract.Model> modelProvider,
      Provider<ListQueryContract.View> rootViewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> accountManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Delegates to createPresenter, so each call yields a distinct presenter. No caching happens in
   * this class; any scoping has to come from whatever wraps the factory.
   */
  @Override
  public ListQueryPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new factory on every call, equivalent to the public constructor but typed as the
   * Factory interface.
   */
  public static Factory<ListQueryPresenter> create(
      Provider<ListQueryContract.Model> modelProvider,
      Provider<ListQueryContract.View> rootViewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> accountManagerProvider) {
    return new ListQueryPresenterFactory(
        modelProvider,
        rootViewProvider,
        repositoryProvider,
        applicationProvider,
        preferencesProvider,
        accountManagerProvider);
  }

  /** 向外提供创建 {@link ListQueryPresenter} 的方法: Presenter 里面有需要使用到的对象 */
  public ListQueryPresenter createPresenter() {
    // Calls get() on each provider once, in the order model, view, repository, application,
    // preferences, navigator, which matches the constructor's parameters. If any provider throws,
    // no presenter is created.
    return new ListQueryPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get(),
        preferencesProvider.get(),
        accountManagerProvider.get());
  }
}
