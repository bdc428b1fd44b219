/*
 * Creates TokenSource for Dagger from four providers of its constructor arguments. The constructor
 * and create only store them. None is read until get(), which asks each provider once and calls
 * TokenSource's injected constructor with the results, so every call yields a new TokenSource.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds TokenSource from four providers; every get() makes a new one.
 */
public final class TokenSourceFactory implements Factory<TokenSource> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TokenSourceFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TokenSource get() {
    // Arguments go in constructor order; TokenSource hands ServiceContainer and AppPreferences to
    // BasePresenter and keeps Gson and Application, which its onDestroy sets to null.
    return new TokenSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static form of the constructor; same result as new TokenSourceFactory with these providers.
   */
  public static Factory<TokenSource> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TokenSourceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
