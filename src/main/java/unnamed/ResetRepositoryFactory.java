/*
 * Creates ResetRepository objects for Dagger. The constructor only stores the four providers;
 * get() asks each of them once, in the order service container, preferences, Gson, Application,
 * and passes the results to ResetRepository's injected constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new ResetRepository on every get(); the component caches it.
 */
public final class ResetRepositoryFactory implements Factory<ResetRepository> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ResetRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ResetRepository get() {
        // Nothing is reused inside this factory: each call builds a distinct repository with its
        // own Gson and Application fields, which its onDestroy later sets to null.
        return new ResetRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Equivalent to the constructor: no provider is called until get().
     */
    public static Factory<ResetRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ResetRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
