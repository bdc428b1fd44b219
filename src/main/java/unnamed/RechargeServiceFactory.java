/*
 * Builds RechargeService for Dagger. It keeps one provider for each of the four constructor
 * parameters. On each get() it reads all four once, in parameter order, and passes them to the
 * @Inject constructor. The service class carries @ActivityScope, but no caching happens here, so
 * one instance per screen depends on how the component wraps this factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds RechargeService from four providers; every get() makes a new one.
 */
public final class RechargeServiceFactory implements Factory<RechargeService> {
  /**
   * Providers are kept instead of values, so each get() draws whatever instance the provider gives
   * at that time.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RechargeServiceFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeService get() {
    // The order must follow the constructor: service container, preferences, Gson, Application.
    // The four types differ, so a swap would not compile.
    return new RechargeService(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<RechargeService> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RechargeServiceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
