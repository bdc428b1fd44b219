package unnamed;

import android.app.Application;

import javax.inject.Provider;

/**
 * Builds ContactPresenter instances; the providers are only stored here and first queried when b()
 * runs.
 */
public final class ContactPresenterFactory implements dbl<ContactPresenter> {
  private final Provider<ContactModel> modelProvider;

  private final Provider<ContactView> viewProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<AppConfig> preferencesProvider;

  public ContactPresenterFactory(
      Provider<ContactModel> modelProvider,
      Provider<ContactView> viewProvider,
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

  /**
   * Every call queries each provider once and returns a new presenter. Each constructor parameter
   * has a distinct type, so a swapped argument fails to compile.
   */
  @Override
  public ContactPresenter b() {
    return new ContactPresenter(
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
  public static dbl<ContactPresenter> create(
      Provider<ContactModel> modelProvider,
      Provider<ContactView> viewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<AppConfig> preferencesProvider) {
    return new ContactPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
