/*
 * Dagger factory for LoginVerifiModel. get() takes one value from each of the four providers and
 * calls the @Inject constructor in the order service container, preferences, Gson, application.
 * create() wraps the constructor with the same arguments.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new LoginVerifiModel from the four providers on every call; nothing is cached here.
 */
public final class LoginVerifiModelFactory implements Factory<LoginVerifiModel> {
  /**
   * Each provider is queried once per get(), so its own scoping decides whether instances share
   * these dependencies.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginVerifiModelFactory(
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
  public LoginVerifiModel get() {
    // Returns a new model every time. Keeping one per screen depends on the scope around this
    // factory.
    return new LoginVerifiModel(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static Factory<LoginVerifiModel> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginVerifiModelFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
