/*
 * Lets a component create MyFragmentRepository without knowing its constructor. The four providers
 * stand for the constructor's arguments and are resolved only when get() runs. Any single instance
 * comes from a scoping wrapper, not from this class.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds MyFragmentRepository from four providers; every get() makes a new one.
 */
public final class MyFragmentRepositoryFactory implements Factory<MyFragmentRepository> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyFragmentRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyFragmentRepository get() {
    // Providers are read in constructor order: service container, preferences, Gson, application.
    // A null provider fails here with NullPointerException.
    return new MyFragmentRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<MyFragmentRepository> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Same as calling the constructor; nothing is validated at creation.
    return new MyFragmentRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
