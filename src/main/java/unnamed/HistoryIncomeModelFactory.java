/*
 * Supplies HistoryIncomeModel objects to the injection graph, reading its four constructor
 * arguments from providers only when get() runs.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds HistoryIncomeModel from four providers; every get() makes a new one.
 */
public final class HistoryIncomeModelFactory implements Factory<HistoryIncomeModel> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HistoryIncomeModelFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryIncomeModel get() {
    // Each provider is asked once per call, in constructor order. HistoryIncomeComponent wraps
    // this factory in DoubleCheck, so within one component this runs only on the first request.
    return new HistoryIncomeModel(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<HistoryIncomeModel> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Stores the providers without checking them, so a null one surfaces as a NullPointerException
    // at the first get().
    return new HistoryIncomeModelFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
