package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds RentalPresenter instances; the providers are only stored here and first queried when b()
 * runs.
 */
public final class RentalPresenterFactory implements Factory<RentalPresenter> {
  private final Provider<MineApiRequests12> modelProvider;

  private final Provider<MineApiCallbacks12> viewProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  public RentalPresenterFactory(
      Provider<MineApiRequests12> modelProvider,
      Provider<MineApiCallbacks12> viewProvider,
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

  /**
   * Every call queries each provider once and returns a new presenter. Each constructor parameter
   * has a distinct type, so a swapped argument fails to compile.
   */
  @Override
  public RentalPresenter get() {
    return new RentalPresenter(
        modelProvider.get(),
        viewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static form of the constructor, returning the dbl type.
   */
  public static Factory<RentalPresenter> create(
      Provider<MineApiRequests12> modelProvider,
      Provider<MineApiCallbacks12> viewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new RentalPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
