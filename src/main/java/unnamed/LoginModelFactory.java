/*
 * Dagger factory for LoginModel, the login screen's model. get() takes one value from each of the
 * four providers and calls the @Inject constructor in the order service container, preferences,
 * Gson, application. create() wraps the constructor with the same arguments, so either path gives
 * the same factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new LoginModel from the four providers on every call; nothing is cached here.
 */
public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  /**
   * Supplies the AppPreferences that LoginModel receives as its second argument, dataManager.
   */
  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginModelFactory(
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
  public LoginModel get() {
    // Builds a new LoginModel on each call. Any sharing of one model per screen has to come from
    // the scope that wraps this factory.
    return new LoginModel(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static Factory<LoginModel> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModelFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
