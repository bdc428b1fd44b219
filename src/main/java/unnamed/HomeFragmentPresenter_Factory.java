/*
 * Creates HomeFragmentPresenter objects for injection, fetching the service container,
 * preferences, Gson and Application from their providers at each get().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds HomeFragmentPresenter from the four app-level providers; every get() makes a new one.
 */
public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final Provider<ServiceContainer> serviceContainerProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public HomeFragmentPresenter_Factory(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // Asks each provider once per call, in constructor order, and stores nothing. Sharing a single
    // presenter therefore depends on a caching wrapper such as DoubleCheck around this factory.
    return new HomeFragmentPresenter(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<HomeFragmentPresenter> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Providers are stored unchecked, so a null one fails only when get() first runs, as a
    // NullPointerException.
    return new HomeFragmentPresenter_Factory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
