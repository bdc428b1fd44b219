/*
 * Builds OrderPresenter3 instances for Dagger's Factory contract from six Providers, typed by the
 * MineApiBundle09 request and callback interfaces. The constructor and create only store them, and
 * get resolves them each time it is called.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderPresenterFactory3 implements Factory<OrderPresenter3> {
  private final Provider<MineApiBundle09.MineApiRequests09> modelProvider;

  private final Provider<MineApiBundle09.MineApiCallbacks09> viewProvider;

  private final Provider<DataRepository> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  /**
   * Stores the providers without calling them, so constructing the factory resolves nothing.
   */
  public OrderPresenterFactory3(
      Provider<MineApiBundle09.MineApiRequests09> modelProvider,
      Provider<MineApiBundle09.MineApiCallbacks09> viewProvider,
      Provider<DataRepository> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Every call queries each provider once and returns a new presenter. settingsProvider supplies
   * AccountManager and preferencesProvider supplies Navigator.
   */
  @Override
  public OrderPresenter3 get() {
    return new OrderPresenter3(
        modelProvider.get(),
        viewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns the factory as Factory<OrderPresenter3>, so
   * callers see only get.
   */
  public static Factory<OrderPresenter3> create(
      Provider<MineApiBundle09.MineApiRequests09> modelProvider,
      Provider<MineApiBundle09.MineApiCallbacks09> viewProvider,
      Provider<DataRepository> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new OrderPresenterFactory3(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
