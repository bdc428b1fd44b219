/*
 * Builds RechargeListService for Dagger. It keeps one provider for each of the four constructor
 * parameters. On each get() it reads all four once, in parameter order, and passes them to the
 * @Inject constructor. The service class carries @ActivityScope, but this factory does no caching
 * itself, so sharing one instance depends on how the component wraps it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds RechargeListService from four providers; every get() makes a new one.
 */
public final class RechargeListServiceFactory implements Factory<RechargeListService> {
  /**
   * Providers are stored rather than values, so each get() sees whatever the provider hands out at
   * that moment.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RechargeListServiceFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeListService get() {
    // The order must follow the constructor: service container, preferences, Gson, Application.
    // The four types differ, so a swap would not compile.
    return new RechargeListService(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<RechargeListService> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RechargeListServiceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
