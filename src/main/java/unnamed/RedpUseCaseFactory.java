/*
 * Creates RedpUseCase instances for Dagger from four stored providers, taking one value from each
 * per get(). The values go to RedpUseCase's injected constructor, which keeps Gson and Application
 * and hands the other two to BasePresenter.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds RedpUseCase from four providers; every get() makes a new one.
 */
public final class RedpUseCaseFactory implements Factory<RedpUseCase> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are only kept here; their values are fetched in get().
   */
  public RedpUseCaseFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RedpUseCase get() {
    // No instance is reused here: two get() calls give two RedpUseCase objects, each needing its
    // own onDestroy to clear its Gson and Application references.
    return new RedpUseCase(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<RedpUseCase> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RedpUseCaseFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
