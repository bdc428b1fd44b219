/*
 * Creates the submit-comment screen's model on demand. The constructor only stores the four
 * providers; nothing is fetched from them until get(), which asks each one once and hands the
 * results to ContactRepository's constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds ContactRepository from four providers; every get() makes a new one.
 */
public final class ContactRepositoryFactory implements Factory<ContactRepository> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ContactRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactRepository get() {
    // Arguments follow ContactRepository's constructor order: the first two go to BasePresenter,
    // and Gson and Application stay in fields until onDestroy() clears them. get() itself does no
    // null check on what the providers return.
    return new ContactRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ContactRepository> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ContactRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
