/*
 * Builds a new AccountPresenterF on each request from four providers, which are only asked for
 * their values when the presenter is made.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds AccountPresenterF from four providers; the argument order matches the presenter
 * constructor.
 */
public final class AccountPresenterFFactory implements Factory {
  /**
   * The raw Factory type returns Object, so get hands back the presenter from provide untyped,
   * while provide itself gives callers the typed value.
   */
  @Override public Object get() {
    return provide();
  }

  private final Provider<ServiceContainer> serviceContainerProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers without calling them, so their values are fetched at each provide rather
   * than at construction.
   */
  public AccountPresenterFFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks every provider once and makes a new presenter; nothing is cached here, so two
   * calls give two presenters.
   */
  public AccountPresenterF provide() {
    return new AccountPresenterF(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<AccountPresenterF> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  return new AccountPresenterFFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
}

  /**
   * Same as create: each call returns a new factory over the given providers.
   */
  public static Factory<AccountPresenterF> newInstance(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
