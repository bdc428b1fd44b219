/*
 * Dagger factory that builds a new OrderListPresenter on each get call, taking each of the six
 * constructor arguments from its own Provider at that moment. The constructor stores the
 * providers, and create is a static shortcut to it. Reuse per activity depends on how the
 * component wraps this factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderListPresenterFactory
    implements Factory<OrderListPresenter> {
  /**
   * The providers are kept in the same order as the presenter's constructor parameters.
   */
  private final Provider<OrderContract2.Model> modelProvider;

  private final Provider<OrderContract2.View2> viewProvider;

  private final Provider<DataRepository> serviceProvider;

  private final Provider<android.app.Application> applicationProvider;

  private final Provider<AccountManager> preferencesProvider;

  private final Provider<Navigator> cacheProvider;

  public OrderListPresenterFactory(
      Provider<OrderContract2.Model> modelProvider, Provider<OrderContract2.View2> viewProvider, 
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
  public OrderListPresenter get() {
    // Each call asks every provider again, so unscoped dependencies can differ between presenters.
    return new OrderListPresenter(
        modelProvider.get(), viewProvider.get(), serviceProvider.get(), applicationProvider.get(), preferencesProvider.get(), cacheProvider.get());
  }

  public static Factory<OrderListPresenter> create(
      Provider<OrderContract2.Model> modelProvider, Provider<OrderContract2.View2> viewProvider, 
      Provider<DataRepository> serviceProvider, Provider<android.app.Application> applicationProvider, 
      Provider<AccountManager> preferencesProvider, Provider<Navigator> cacheProvider) {
    return new OrderListPresenterFactory(modelProvider, viewProvider, serviceProvider, applicationProvider, preferencesProvider, cacheProvider);
  }
}
