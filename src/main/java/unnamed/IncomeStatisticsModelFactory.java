/*
 * Defers every dependency lookup to get(), which asks each of the four providers in the
 * constructor's parameter order (service container, preferences, Gson, application) and builds the
 * model from those values. Nothing is kept between calls, so caching is the caller's job.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds IncomeStatisticsModel from four providers; every get() makes a new one.
 */
public final class IncomeStatisticsModelFactory implements Factory<IncomeStatisticsModel> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers as given without calling them, so a provider that fails only fails later,
   * inside get().
   */
  public IncomeStatisticsModelFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IncomeStatisticsModel get() {
    return new IncomeStatisticsModel(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Does the same as the constructor and lets callers hold the result through the Factory
   * interface.
   */
  public static Factory<IncomeStatisticsModel> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IncomeStatisticsModelFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
