/*
 * Builds SecondPresenter instances for dependency injection from six providers: the
 * BindManagerContract SecondModel and view, a data repository, the Application, an account manager
 * and a navigator. The constructor and the static create method only store the providers, so no
 * dependency is resolved until get. get calls each provider once and passes the six values
 * positionally to the SecondPresenter constructor. No instance is cached in this class, so each
 * get call creates a separate presenter with its own subscriptions.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import unnamed.BindManagerContract.SecondModel;
import unnamed.BindManagerContract.BindManagerContractView;
import dagger.internal.Factory;

public final class SecondPresenterFactory implements Factory<SecondPresenter> {
  private final Provider<BindManagerContract.SecondModel> modelProvider;

  private final Provider<BindManagerContract.BindManagerContractView> viewProvider;

  private final Provider<DataRepository> networkManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> userSessionProvider;

  private final Provider<Navigator> appSettingsProvider;

  public SecondPresenterFactory(
      Provider<BindManagerContract.SecondModel> modelProvider,
      Provider<BindManagerContract.BindManagerContractView> viewProvider,
      Provider<DataRepository> networkManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> userSessionProvider,
      Provider<Navigator> appSettingsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.applicationProvider = applicationProvider;
    this.userSessionProvider = userSessionProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * The order here has to match SecondPresenter's constructor: model, view, data repository,
   * application, account manager, navigator.
   */
  @Override
  public SecondPresenter get() {
    return new SecondPresenter(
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
  public static Factory<SecondPresenter> create(
      Provider<BindManagerContract.SecondModel> modelProvider,
      Provider<BindManagerContract.BindManagerContractView> viewProvider,
      Provider<DataRepository> networkManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> userSessionProvider,
      Provider<Navigator> appSettingsProvider) {
    return new SecondPresenterFactory(
        modelProvider,
        viewProvider,
        networkManagerProvider,
        applicationProvider,
        userSessionProvider,
        appSettingsProvider);
  }
}
