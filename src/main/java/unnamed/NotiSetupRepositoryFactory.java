/*
 * Dagger factory that creates NotiSetupRepository, the model that reads and saves the member's
 * push settings, by taking one value from each of four providers and handing them to its
 * constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new NotiSetupRepository on every get(); the component caches it.
 */
public final class NotiSetupRepositoryFactory implements Factory<NotiSetupRepository> {
    /**
     * The providers are kept unchanged for the factory's life and are not read until get runs.
     */
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public NotiSetupRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public NotiSetupRepository get() {
        // Arguments follow the constructor's order: service container, preferences, Gson,
        // Application. The four types all differ, so a swapped argument would not compile.
        return new NotiSetupRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static wrapper around the constructor.
     */
    public static Factory<NotiSetupRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new NotiSetupRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
