/*
 * Dagger factory for TenantVipRepository. It keeps four providers and, on each get(), asks every
 * one of them for a value and passes the results to the TenantVipRepository constructor, so each
 * call builds a separate repository.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new TenantVipRepository on every get(); the component caches it.
 */
public final class TenantVipRepositoryFactory implements Factory<TenantVipRepository> {
    /**
     * Each provider is asked again on every get(). Whether two repositories share one
     * ServiceContainer, AppPreferences, Gson or Application depends on the providers supplied
     * here.
     */
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public TenantVipRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TenantVipRepository get() {
        // The providers are asked in constructor-argument order.
        return new TenantVipRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<TenantVipRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new TenantVipRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
