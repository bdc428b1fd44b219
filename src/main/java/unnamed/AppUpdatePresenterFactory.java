package unnamed;

import android.app.Application;

import javax.inject.Provider;

public final class AppUpdatePresenterFactory implements dbl<AppUpdatePresenter> {
  private final Provider<AppUpdateModel> modelProvider;

  private final Provider<AppUpdateView> viewProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<AppConfig> preferencesProvider;

  public AppUpdatePresenterFactory(
      Provider<AppUpdateModel> modelProvider,
      Provider<AppUpdateView> viewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<AppConfig> preferencesProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppUpdatePresenter b() {
    return new AppUpdatePresenter(
        modelProvider.get(),
        viewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get());
  }

  public static dbl<AppUpdatePresenter> create(
      Provider<AppUpdateModel> modelProvider,
      Provider<AppUpdateView> viewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<AppConfig> preferencesProvider) {
    return new AppUpdatePresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
