/*
 * Builds RecordPresenter instances for dependency injection from six providers: the
 * WithdrawContract FirstModel and View2, a DataManager, the Application, AppPreferences and a
 * Navigator. The constructor and the static create method only store the providers, so nothing is
 * resolved when the factory is made. Each get call asks every provider for a value once and
 * constructs a new RecordPresenter. Because no instance is kept here, two get calls give two
 * presenters.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FirstPresenterFactory
    implements Factory<RecordPresenter> {
  private final Provider<WithdrawContract.FirstModel> modelProvider;

  private final Provider<WithdrawContract.View2> viewProvider;

  private final Provider<DataManager> networkManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> userSessionProvider;

  private final Provider<Navigator> appSettingsProvider;

  public FirstPresenterFactory(
      Provider<WithdrawContract.FirstModel> modelProvider,
      Provider<WithdrawContract.View2> viewProvider,
      Provider<DataManager> networkManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<Navigator> appSettingsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.applicationProvider = applicationProvider;
    this.userSessionProvider = userSessionProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Values are passed positionally in the order model, view, DataManager, Application,
   * AppPreferences, Navigator, which is the order RecordPresenter's constructor has to accept.
   */
  @Override
  public RecordPresenter get() {
    return new RecordPresenter(
        modelProvider.get(),
        viewProvider.get(),
        networkManagerProvider.get(),
        applicationProvider.get(),
        userSessionProvider.get(),
        appSettingsProvider.get());
  }

  /**
   * create is a static shortcut that is equivalent to calling the constructor with the same six
   * providers.
   */
  public static Factory<RecordPresenter> create(
      Provider<WithdrawContract.FirstModel> modelProvider,
      Provider<WithdrawContract.View2> viewProvider,
      Provider<DataManager> networkManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<Navigator> appSettingsProvider) {
    return new FirstPresenterFactory(
        modelProvider,
        viewProvider,
        networkManagerProvider,
        applicationProvider,
        userSessionProvider,
        appSettingsProvider);
  }
}
