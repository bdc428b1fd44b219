/*
 * Builds FifthPresenter instances for dependency injection by pulling one value from each of six
 * stored providers. The constructor and the static create method only keep the providers, so
 * nothing is resolved until get is called. get calls every provider once and passes the values in
 * the presenter constructor's order: model, view, data repository, application, account manager,
 * navigator. The factory holds no presenter, so each get call constructs a new one.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import unnamed.FifthContract.FifthModel;
import unnamed.FifthContract.FifthView;
import dagger.internal.Factory;

public final class FifthPresenterFactory implements Factory<FifthPresenter> {
  private final Provider<FifthModel> modelProvider;

  private final Provider<FifthView> viewProvider;

  private final Provider<DataRepository> networkManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> userSessionProvider;

  private final Provider<Navigator> appSettingsProvider;

  public FifthPresenterFactory(
      Provider<FifthModel> modelProvider,
      Provider<FifthView> viewProvider,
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
   * Arguments are positional and must match FifthPresenter's constructor, where the application is
   * the fourth parameter even though the presenter assigns it second.
   */
  @Override
  public FifthPresenter get() {
    return new FifthPresenter(
        modelProvider.get(),
        viewProvider.get(),
        networkManagerProvider.get(),
        applicationProvider.get(),
        userSessionProvider.get(),
        appSettingsProvider.get());
  }

  /**
   * create is a static shortcut that returns the same result as calling the constructor with these
   * six providers.
   */
  public static Factory<FifthPresenter> create(
      Provider<FifthModel> modelProvider,
      Provider<FifthView> viewProvider,
      Provider<DataRepository> networkManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> userSessionProvider,
      Provider<Navigator> appSettingsProvider) {
    return new FifthPresenterFactory(
        modelProvider,
        viewProvider,
        networkManagerProvider,
        applicationProvider,
        userSessionProvider,
        appSettingsProvider);
  }
}
