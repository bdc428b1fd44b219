/*
 * Builds ContactPresenter instances for Dagger's Factory contract from six stored Providers.
 * Unlike the other presenter factories in this package, its data and settings providers have the
 * types DataManager and AppPreferences. Construction only stores the providers, and every
 * resolution happens in get.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContactPresenterFactory implements Factory<ContactPresenter> {
  private final Provider<ContactContract.ContactModel> modelProvider;

  private final Provider<ContactContract.ContactView> viewProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  public ContactPresenterFactory(
      Provider<ContactContract.ContactModel> modelProvider,
      Provider<ContactContract.ContactView> viewProvider,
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
   * Each call resolves every provider once and returns a new ContactPresenter. settingsProvider
   * yields AppPreferences and preferencesProvider yields Navigator, matching the constructor's
   * argument order.
   */
  @Override
  public ContactPresenter get() {
    return new ContactPresenter(
        modelProvider.get(),
        viewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory as Factory<ContactPresenter>.
   */
  public static Factory<ContactPresenter> create(
      Provider<ContactContract.ContactModel> modelProvider,
      Provider<ContactContract.ContactView> viewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new ContactPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
