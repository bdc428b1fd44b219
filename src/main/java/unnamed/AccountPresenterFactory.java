/*
 * Builds ProfilePresenter2 instances for Dagger's Factory contract from six injected Providers.
 * The constructor and the static create method only store the providers. Each dependency is
 * resolved later, when get is called, and get passes the six values to the presenter constructor
 * in the order they were stored.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AccountPresenterFactory implements Factory<ProfilePresenter2> {
  private final Provider<MineApiBundle06.AccountModel> modelProvider;

  private final Provider<MineApiBundle06.AccountView> viewProvider;

  private final Provider<DataRepository> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  /**
   * Holds the providers without calling them, so constructing the factory resolves no dependency;
   * every lookup is deferred to get.
   */
  public AccountPresenterFactory(
      Provider<MineApiBundle06.AccountModel> modelProvider,
      Provider<MineApiBundle06.AccountView> viewProvider,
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

  @Override
  public ProfilePresenter2 get() {
    // Every call queries each provider once and returns a new presenter. settingsProvider supplies
    // AccountManager and preferencesProvider supplies Navigator, so pair them by type, not by
    // name.
    return new ProfilePresenter2(
        modelProvider.get(),
        viewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor. It returns the factory
   * typed as Factory<ProfilePresenter2>, so callers depend only on get and never on this concrete
   * class.
   */
  public static Factory<ProfilePresenter2> create(
      Provider<MineApiBundle06.AccountModel> modelProvider,
      Provider<MineApiBundle06.AccountView> viewProvider,
      Provider<DataRepository> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new AccountPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
