/*
 * Dagger factory that builds a new GoodsOrderPresenter on each get call, taking each of the six
 * constructor arguments from its own Provider at that moment. The constructor stores the
 * providers, and create is a static shortcut to it. Reuse per activity depends on how the
 * component wraps this factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GoodsOrderPresenterFactory
    implements Factory<GoodsOrderPresenter> {
  /**
   * The providers are kept in the same order as the presenter's constructor parameters.
   */
  private final Provider<RecordContract.Model> modelProvider;

  private final Provider<RecordContract.View2> viewProvider;

  private final Provider<DataRepository> serviceProvider;

  private final Provider<android.app.Application> applicationProvider;

  private final Provider<AccountManager> preferencesProvider;

  private final Provider<Navigator> cacheProvider;

  public GoodsOrderPresenterFactory(
      Provider<RecordContract.Model> modelProvider, Provider<RecordContract.View2> viewProvider, 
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
  public GoodsOrderPresenter get() {
    // Each call asks every provider again, so unscoped dependencies can differ between presenters.
    return new GoodsOrderPresenter(
        modelProvider.get(), viewProvider.get(), serviceProvider.get(), applicationProvider.get(), preferencesProvider.get(), cacheProvider.get());
  }

  public static Factory<GoodsOrderPresenter> create(
      Provider<RecordContract.Model> modelProvider, Provider<RecordContract.View2> viewProvider, 
      Provider<DataRepository> serviceProvider, Provider<android.app.Application> applicationProvider, 
      Provider<AccountManager> preferencesProvider, Provider<Navigator> cacheProvider) {
    return new GoodsOrderPresenterFactory(modelProvider, viewProvider, serviceProvider, applicationProvider, preferencesProvider, cacheProvider);
  }
}
