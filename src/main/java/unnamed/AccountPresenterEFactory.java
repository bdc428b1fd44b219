/*
 * Builds AccountPresenterE instances for Dagger. Each get or provide call reads all four
 * providers, in constructor order, and constructs a new presenter from their values. The static
 * create wraps the providers in a factory, and nothing is built until get is called.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AccountPresenterEFactory implements Factory {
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
  public AccountPresenterEFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public AccountPresenterE provide() {
    return new AccountPresenterE(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Returns the raw-typed factory as Factory<AccountPresenterE>, an unchecked conversion Java
   * permits from a raw type.
   */
  public static Factory<AccountPresenterE> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  return new AccountPresenterEFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
}
}
