/*
 * Pulls nothing from its providers until get() runs, then passes one value from each to the
 * IncomeModel constructor. Since the factory keeps no instance, a caller that needs one shared
 * model must cache or wrap it itself. Whether the four arguments are shared between models depends
 * only on the providers given.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds IncomeModel from four providers; every get() makes a new one.
 */
public final class IncomeModelFactory implements Factory<IncomeModel> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers and calls none of them, so the factory can be built before any
   * dependency is ready.
   */
  public IncomeModelFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IncomeModel get() {
    return new IncomeModel(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<IncomeModel> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IncomeModelFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
