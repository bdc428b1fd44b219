/*
 * Dagger factory for the WebviewActivity model: it hands WebviewRepository's constructor a service
 * container, preferences store, Gson and Application taken from four providers.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new WebviewRepository from the four providers on every call; nothing is cached here.
 */
public final class WebviewRepositoryModule_ProvideWebviewRepositoryFactory implements Factory<WebviewRepository> {
  /**
   * Kept as a provider and asked on each get(), so whether the container is fresh or shared is
   * that provider's choice.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WebviewRepositoryModule_ProvideWebviewRepositoryFactory(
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
  public WebviewRepository get() {
    // The four providers are called in argument order every time; a single repository shared by a
    // screen needs a caching wrapper such as DoubleCheck around this factory.
    return new WebviewRepository(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static Factory<WebviewRepository> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Just stores the providers, so creating the factory builds nothing and calls no provider.
    return new WebviewRepositoryModule_ProvideWebviewRepositoryFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
