/*
 * Dagger factory that constructs NumOwnerCollectionRepository, the request model for the owner's
 * goods collections, from four providers whose values are passed straight to its constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds NumOwnerCollectionRepository from four providers; every get() makes a new one.
 */
public final class NumOwnerCollectionRepositoryFactory implements Factory<NumOwnerCollectionRepository> {
  /**
   * The four providers are kept as given and are only read inside get.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NumOwnerCollectionRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NumOwnerCollectionRepository get() {
    // All four providers are queried on each call in constructor order: service container,
    // preferences, Gson, Application. Their results go in without null checks.
    return new NumOwnerCollectionRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static form of the constructor, typed as the Factory interface.
   */
  public static Factory<NumOwnerCollectionRepository> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NumOwnerCollectionRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
