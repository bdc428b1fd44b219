/*
 * Builds SixthPresenter instances for dependency injection from six providers: the SixthContract
 * model and view, a data repository, the Application, an account manager and a navigator. The
 * constructor and the static create method only store the providers. get asks each provider for
 * one value and constructs a new presenter from them in the constructor's parameter order. No
 * instance is kept here, so repeated get calls yield separate presenters.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import unnamed.SixthContract.SixthModel;
import unnamed.SixthContract.SixthView;
import dagger.internal.Factory;

public final class SixthPresenterFactory implements Factory<SixthPresenter> {
  private final Provider<SixthModel> modelProvider;

  private final Provider<SixthView> viewProvider;

  private final Provider<DataRepository> networkManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> userSessionProvider;

  private final Provider<Navigator> appSettingsProvider;

  public SixthPresenterFactory(
      Provider<SixthModel> modelProvider,
      Provider<SixthView> viewProvider,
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
   * The order has to stay model, view, data repository, application, account manager, navigator to
   * match SixthPresenter's constructor.
   */
  @Override
  public SixthPresenter get() {
    return new SixthPresenter(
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
  public static Factory<SixthPresenter> create(
      Provider<SixthModel> modelProvider,
      Provider<SixthView> viewProvider,
      Provider<DataRepository> networkManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> userSessionProvider,
      Provider<Navigator> appSettingsProvider) {
    return new SixthPresenterFactory(
        modelProvider,
        viewProvider,
        networkManagerProvider,
        applicationProvider,
        userSessionProvider,
        appSettingsProvider);
  }
}
