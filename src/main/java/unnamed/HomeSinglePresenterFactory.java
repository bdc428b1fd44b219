/*
 * Creates HomeSinglePresenter objects on demand: it stores four providers at construction, and
 * every get call asks each provider for a value and passes the results to a new presenter. No
 * instance is cached here, so repeated get calls return distinct presenters.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HomeSinglePresenterFactory implements Factory {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeSinglePresenterFactory(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are queried in the order service container, preferences, Gson, Application, matching
   * the presenter constructor.
   */
  public HomeSinglePresenter get() {
    return new HomeSinglePresenter(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static shortcut that wraps the four providers in a new factory without querying any of them.
   */
  public static Factory<HomeSinglePresenter> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeSinglePresenterFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
