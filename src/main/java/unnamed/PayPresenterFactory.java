/*
 * Builds PayPresenter objects: the four providers are stored at construction, and each get call
 * reads every provider and passes the values to a fresh presenter, so presenters are never shared
 * by this factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PayPresenterFactory implements Factory {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PayPresenterFactory(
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
   * The order of the provider reads matches the constructor: service container, preferences, Gson,
   * Application.
   */
  public PayPresenter get() {
    return new PayPresenter(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; nothing is constructed until get is called.
   */
  public static Factory<PayPresenter> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PayPresenterFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
