/*
 * Dagger factory that builds a NewsModel by taking one value from each of four providers and
 * passing them to its constructor in a fixed order: service container, preferences, Gson, then
 * Application. The static create method only wraps the constructor and returns it as the Factory
 * interface. Any reuse or scoping of the built model is handled outside this class.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds NewsModel from the four app-level providers; every get() makes a new one.
 */
public final class NewsModelFactory implements Factory<NewsModel> {
  private final Provider<ServiceContainer> serviceContainerProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public NewsModelFactory(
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
  public NewsModel get() {
    // All four providers are asked again on every call, and their results go to the constructor
    // without a null check.
    return new NewsModel(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<NewsModel> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewsModelFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
