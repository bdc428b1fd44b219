/*
 * Asks its four providers for their values only when get() runs and passes them to the ItemSource
 * constructor in order: service container, preferences, Gson, application. No result is kept, so a
 * single shared ItemSource needs caching by the caller, such as a DoubleCheck wrapper.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds ItemSource from four providers; every get() makes a new one.
 */
public final class ItemSourceProvidesFactory implements Factory<ItemSource> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them.
   */
  public ItemSourceProvidesFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ItemSource get() {
    // Each call reads all four providers again.
    return new ItemSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to the constructor, returned through the Factory interface.
   */
  public static Factory<ItemSource> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ItemSourceProvidesFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
