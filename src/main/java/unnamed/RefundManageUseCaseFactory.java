/*
 * Creates RefundManageUseCase objects for Dagger. The constructor only stores four providers; each
 * get() asks all four for a value and builds a fresh use case from them, whose requestAddresses
 * later signs and sends the seller's refund list query.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds RefundManageUseCase from four providers; every get() makes a new one.
 */
public final class RefundManageUseCaseFactory implements Factory<RefundManageUseCase> {
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RefundManageUseCaseFactory(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RefundManageUseCase get() {
    // Java evaluates arguments left to right, so the service container provider runs first and the
    // Application provider last. A second get() repeats all four lookups and returns a different
    // object.
    return new RefundManageUseCase(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<RefundManageUseCase> create(Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RefundManageUseCaseFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
  }
}
