/*
 * Builds AccountPresenterC instances for Dagger. Each get or provide call reads all four
 * providers, in constructor order, and constructs a new presenter from their values. The static
 * create wraps the providers in a factory, and nothing is built until get is called.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AccountPresenterCFactory implements Factory {
  /**
   * The raw Factory interface makes get return Object; it delegates to provide, which carries the
   * typed result.
   */
  @Override public Object get() {
    return provide();
  }

  private final Provider<ServiceContainer> serviceContainerProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers only; none of them is read until provide runs.
   */
  public AccountPresenterCFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public AccountPresenterC provide() {
    return new AccountPresenterC(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Returns the raw-typed factory as Factory<AccountPresenterC>, an unchecked conversion Java
   * permits from a raw type.
   */
  public static Factory<AccountPresenterC> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  return new AccountPresenterCFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
}
}
