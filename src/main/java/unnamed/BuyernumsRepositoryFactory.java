/*
 * Supplies BuyernumsRepository, the screen's request layer, to the dependency graph. get resolves
 * the service container, preferences, Gson and Application and passes them to the constructor;
 * create is the static way to build the factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds BuyernumsRepository from four providers; every get() makes a new one.
 */
public final class BuyernumsRepositoryFactory implements Factory<BuyernumsRepository> {
  /**
   * The first two providers feed the repository's base constructor as its model and view. Gson and
   * Application are held by the repository until its onDestroy clears them.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BuyernumsRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BuyernumsRepository get() {
    // Arguments are passed in constructor order, and each provider is queried once per call.
    return new BuyernumsRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<BuyernumsRepository> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BuyernumsRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
