/*
 * Dagger factory that builds the WebRepository model by calling its constructor with the service
 * container, preferences store, Gson and Application, each pulled from a provider.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new WebRepository from the four providers on every call; nothing is cached here.
 */
public final class WebRepositoryModule_ProvideWebRepositoryFactory implements Factory<WebRepository> {
  /**
   * Held as a provider rather than resolved, so each get() sees whatever the provider yields at
   * that moment.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WebRepositoryModule_ProvideWebRepositoryFactory(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebRepository get() {
    // Providers are asked in argument order on each call; one repository shared by a screen has to
    // come from a caching wrapper such as DoubleCheck around this factory.
    return new WebRepository(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Only stores the four providers; nothing is asked of them until get().
   */
  public static Factory<WebRepository> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WebRepositoryModule_ProvideWebRepositoryFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
