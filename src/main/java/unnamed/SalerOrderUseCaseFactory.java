/*
 * Builds SalerOrderUseCase by hand from four providers, asking each of them in constructor order:
 * service container, preferences, Gson, application.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds SalerOrderUseCase from four providers; every get() makes a new one.
 */
public final class SalerOrderUseCaseFactory implements Factory<SalerOrderUseCase> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SalerOrderUseCaseFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SalerOrderUseCase get() {
    // No instance is kept here, so two get() calls give two use cases and any sharing has to come
    // from outside this class. Arguments are fetched left to right, so a provider that throws
    // stops the build before later providers are asked.
    return new SalerOrderUseCase(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static Factory<SalerOrderUseCase> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SalerOrderUseCaseFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
