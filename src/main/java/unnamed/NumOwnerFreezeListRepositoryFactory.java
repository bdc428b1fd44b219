/*
 * Lets Dagger create NumOwnerFreezeListRepository on demand. The four providers are stored when
 * the factory is built, and get() pulls one value from each, in constructor order, to build the
 * repository. Whether the app sees a single repository per scope depends on how the component
 * wraps this factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds NumOwnerFreezeListRepository from four providers; every get() makes a new one.
 */
public final class NumOwnerFreezeListRepositoryFactory implements Factory<NumOwnerFreezeListRepository> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public NumOwnerFreezeListRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NumOwnerFreezeListRepository get() {
    // Arguments follow the repository constructor's order: container, preferences, Gson,
    // Application.
    return new NumOwnerFreezeListRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<NumOwnerFreezeListRepository> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NumOwnerFreezeListRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
