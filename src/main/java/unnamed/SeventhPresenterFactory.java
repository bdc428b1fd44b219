/*
 * Builds SeventhPresenter instances for dependency injection from six stored providers covering
 * the SeventhContract model and view, a data repository, the Application, an account manager and a
 * navigator. The constructor and create only keep the providers. get resolves each provider once
 * and calls the presenter constructor with the values in its parameter order. Nothing is cached,
 * so every get call returns a new SeventhPresenter.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SeventhPresenterFactory implements Factory<SeventhPresenter> {
  private final Provider<SeventhContract.SeventhModel> modelProvider;

  private final Provider<SeventhContract.SeventhView> viewProvider;

  private final Provider<DataRepository> networkManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> userSessionProvider;

  private final Provider<Navigator> appSettingsProvider;

  public SeventhPresenterFactory(
      Provider<SeventhContract.SeventhModel> modelProvider,
      Provider<SeventhContract.SeventhView> viewProvider,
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
   * Arguments are positional and follow SeventhPresenter's constructor, where the application
   * comes fourth, between the data repository and the account manager.
   */
  @Override
  public SeventhPresenter get() {
    return new SeventhPresenter(
        modelProvider.get(),
        viewProvider.get(),
        networkManagerProvider.get(),
        applicationProvider.get(),
        userSessionProvider.get(),
        appSettingsProvider.get());
  }

  /**
   * create is a static shortcut that is the same as calling the constructor with these six
   * providers.
   */
  public static Factory<SeventhPresenter> create(
      Provider<SeventhContract.SeventhModel> modelProvider,
      Provider<SeventhContract.SeventhView> viewProvider,
      Provider<DataRepository> networkManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> userSessionProvider,
      Provider<Navigator> appSettingsProvider) {
    return new SeventhPresenterFactory(
        modelProvider,
        viewProvider,
        networkManagerProvider,
        applicationProvider,
        userSessionProvider,
        appSettingsProvider);
  }
}
