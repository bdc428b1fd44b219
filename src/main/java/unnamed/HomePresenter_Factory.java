/*
 * Dagger factory behind HomePresenter's @Inject constructor, holding one provider for each of its
 * four arguments.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new HomePresenter from the four providers on every call; nothing is cached here.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  /**
   * Supplies the AppPreferences that HomePresenter's constructor receives as dataManager and
   * passes on to BasePresenter.
   */
  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomePresenter_Factory(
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
  public HomePresenter get() {
    // Providers are read in constructor order on each call, so two calls yield two presenters
    // sharing only whatever instances the providers themselves return.
    return new HomePresenter(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static Factory<HomePresenter> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomePresenter_Factory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
