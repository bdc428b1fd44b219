/*
 * Builds AppUpdatePresenter instances for Dagger's Factory contract, holding one Provider per
 * constructor argument. Nothing is resolved until get runs. get asks every provider once per call,
 * so each call returns a new presenter object.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppUpdatePresenterFactory implements Factory<AppUpdatePresenter> {
  private final Provider<MineApiBundle07.AppUpdateModel> modelProvider;

  private final Provider<MineApiBundle07.AppUpdateView> viewProvider;

  private final Provider<DataRepository> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  /**
   * Stores the providers as final fields without calling any of them.
   */
  public AppUpdatePresenterFactory(
      Provider<MineApiBundle07.AppUpdateModel> modelProvider,
      Provider<MineApiBundle07.AppUpdateView> viewProvider,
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
   * The argument order matches the AppUpdatePresenter constructor. settingsProvider supplies
   * AccountManager and preferencesProvider supplies Navigator, so match them by type rather than
   * by name.
   */
  @Override
  public AppUpdatePresenter get() {
    return new AppUpdatePresenter(
        modelProvider.get(),
        viewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as Factory<AppUpdatePresenter>.
   */
  public static Factory<AppUpdatePresenter> create(
      Provider<MineApiBundle07.AppUpdateModel> modelProvider,
      Provider<MineApiBundle07.AppUpdateView> viewProvider,
      Provider<DataRepository> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new AppUpdatePresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
