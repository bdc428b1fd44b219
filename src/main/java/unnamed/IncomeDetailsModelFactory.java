/*
 * Dagger factory for IncomeDetailsModel, keeping the four providers its @Inject constructor needs
 * and reading them only when get() runs.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds IncomeDetailsModel from four providers; every get() makes a new one.
 */
public final class IncomeDetailsModelFactory implements Factory<IncomeDetailsModel> {
  /**
   * Each of these providers is read once per get(); sharing across models depends on how the
   * provider was built.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IncomeDetailsModelFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IncomeDetailsModel get() {
    // Arguments follow constructor order: service container, preferences, Gson, Application; the
    // model creates its own ApiService on every getList call rather than at construction.
    return new IncomeDetailsModel(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static Factory<IncomeDetailsModel> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IncomeDetailsModelFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
