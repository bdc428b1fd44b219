/*
 * A Dagger factory that builds ViewSource objects from four providers. get forwards to
 * newInstance, which reads each provider once in constructor order and passes the values to a new
 * ViewSource. The static create only wraps the providers in a factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TokenQueryListPresenterFactory implements Factory {
  /**
   * The providers are stored unresolved, so each construction asks them for a value at that
   * moment.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public TokenQueryListPresenterFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a new object on every call; no caching happens in this class.
   */
  public ViewSource newInstance() {
    return new ViewSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly with the same four providers.
   */
  public static Factory<ViewSource> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TokenQueryListPresenterFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
