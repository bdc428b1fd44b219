/*
 * Dagger factory for LeaseModel, the request-free model of the lease page. get() takes one value
 * from each provider and passes them to the @Inject constructor in the order service container,
 * preferences, Gson, application. create() is a static wrapper around the constructor with the
 * same arguments.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds LeaseModel from the four app-level providers; every get() makes a new one.
 */
public final class LeaseModelFactory implements Factory<LeaseModel> {
  /**
   * Provider fields are stored once and queried on every get(), so their scoping decides whether
   * LeaseModel instances share dependencies.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public LeaseModelFactory(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LeaseModel get() {
    // Each call yields a distinct LeaseModel. A single instance per scope must come from caching
    // outside this class.
    return new LeaseModel(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<LeaseModel> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LeaseModelFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
