/*
 * Creates OrderInfoService for Dagger. The constructor keeps four providers, and get() takes a
 * ServiceContainer, AppPreferences, Gson and Application from them and passes them to the service
 * constructor in that order.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds OrderInfoService from four providers; every get() makes a new one.
 */
public final class OrderInfoServiceFactory implements Factory<OrderInfoService> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * No provider is called here, so the dependencies are only created when get() runs.
   */
  public OrderInfoServiceFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderInfoService get() {
    // The first two arguments go to the base presenter; Gson and Application are held by the
    // service until its onDestroy clears them.
    return new OrderInfoService(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<OrderInfoService> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderInfoServiceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
