package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Builds a new HomeSinglePresenter from the four providers on every call; nothing is cached here.
 */
public final class HomeSinglePresenterFactory implements dbl {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<DataManager2> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeSinglePresenterFactory(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<DataManager2> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object b() {
    // Delegates to get(), returning the new instance typed as Object.
    return get();
  }

  public HomeSinglePresenter get() {
    // Providers are read in constructor-argument order each time.
    return new HomeSinglePresenter(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static dbl<HomeSinglePresenter> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<DataManager2> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeSinglePresenterFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
