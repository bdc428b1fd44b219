/*
 * Calls its four providers only inside get() and passes their values to the LaHeiBuyerModel
 * constructor in order: service container, preferences, Gson, application. LaHeiBuyerComponent
 * wraps this factory in DoubleCheck, so there its get() runs once per component.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds LaHeiBuyerModel from four providers; every get() makes a new one.
 */
public final class LaHeiBuyerModelFactory implements Factory<LaHeiBuyerModel> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them; in LaHeiBuyerComponent these are the AppComponent
   * wrappers.
   */
  public LaHeiBuyerModelFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LaHeiBuyerModel get() {
    return new LaHeiBuyerModel(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Does the same as the constructor, typed as Factory so DoubleCheck.provider can take it.
   */
  public static Factory<LaHeiBuyerModel> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LaHeiBuyerModelFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
