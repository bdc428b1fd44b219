/*
 * Dagger factory that builds a new CodeLoginPresenter on every get call, taking each of the six
 * constructor arguments from its own Provider at that moment. The providers are stored once by the
 * constructor, and create is a static shortcut to it. Whether one presenter is reused per activity
 * depends on how the component wraps this factory, not on this class.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CodeLoginPresenterFactory
    implements Factory<CodeLoginPresenter> {
  /**
   * The providers are kept in the same order as the presenter's constructor parameters.
   */
  private final Provider<FavoriteContract.Model> modelProvider;

  private final Provider<FavoriteContract.View2> viewProvider;

  private final Provider<DataRepository> serviceProvider;

  private final Provider<android.app.Application> applicationProvider;

  private final Provider<AccountManager> preferencesProvider;

  private final Provider<Navigator> cacheProvider;

  public CodeLoginPresenterFactory(
      Provider<FavoriteContract.Model> modelProvider, Provider<FavoriteContract.View2> viewProvider, 
      Provider<DataRepository> serviceProvider, Provider<android.app.Application> applicationProvider, 
      Provider<AccountManager> preferencesProvider, Provider<Navigator> cacheProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override 
  public CodeLoginPresenter get() {
    // Each call asks every provider again, so unscoped dependencies can differ from one presenter
    // to the next.
    return new CodeLoginPresenter(
        modelProvider.get(), viewProvider.get(), serviceProvider.get(), applicationProvider.get(), preferencesProvider.get(), cacheProvider.get());
  }

  public static Factory<CodeLoginPresenter> create(
      Provider<FavoriteContract.Model> modelProvider, Provider<FavoriteContract.View2> viewProvider, 
      Provider<DataRepository> serviceProvider, Provider<android.app.Application> applicationProvider, 
      Provider<AccountManager> preferencesProvider, Provider<Navigator> cacheProvider) {
    return new CodeLoginPresenterFactory(modelProvider, viewProvider, serviceProvider, applicationProvider, preferencesProvider, cacheProvider);
  }
}
