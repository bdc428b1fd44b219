package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Builds a new NewsPresenter from the four providers on every call; nothing is cached here.
 */
public final class NewsPresenterFactory implements dbl {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<DataManager2> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsPresenterFactory(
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

  public NewsPresenter get() {
    // Providers are read in constructor-argument order each time.
    return new NewsPresenter(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static dbl<NewsPresenter> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<DataManager2> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewsPresenterFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
