/*
 * Creates PageSource for Dagger. The constructor keeps four providers, and get() takes one value
 * from each and passes them to the PageSource constructor as container, preferences, Gson and
 * Application.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds PageSource from four providers; every get() makes a new one.
 */
public final class PageSourceProvidesFactory implements Factory<PageSource> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers only; nothing is created before get() runs.
   */
  public PageSourceProvidesFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PageSource get() {
    // Each call draws values from all four providers, so the result depends on what each provider
    // returns at that moment.
    return new PageSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<PageSource> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PageSourceProvidesFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
