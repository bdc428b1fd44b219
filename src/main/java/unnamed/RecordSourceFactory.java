/*
 * Creates RecordSource instances for Dagger by asking each of its four providers for one value per
 * get() and passing them to RecordSource's injected constructor. The providers are stored at
 * construction and never replaced, so every source built by one factory draws from the same
 * providers.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds RecordSource from four providers; every get() makes a new one.
 */
public final class RecordSourceFactory implements Factory<RecordSource> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RecordSourceFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecordSource get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: service
    // container, preferences, Gson, Application. An exception from any provider stops the build
    // before the constructor runs.
    return new RecordSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<RecordSource> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RecordSourceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
