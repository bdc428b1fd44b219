package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppUpdatePresenterFactory implements Factory<AppUpdatePresenter> {
  private final Provider<AppUpdateModel> modelProvider;

  private final Provider<AppUpdateView> viewProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  public AppUpdatePresenterFactory(
      Provider<AppUpdateModel> modelProvider,
      Provider<AppUpdateView> viewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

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

  public static Factory<AppUpdatePresenter> create(
      Provider<AppUpdateModel> modelProvider,
      Provider<AppUpdateView> viewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new AppUpdatePresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
