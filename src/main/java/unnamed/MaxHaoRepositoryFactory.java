/*
 * Constructs MaxHaoRepository for injection by pulling each of its four constructor arguments from
 * its own provider. The factory keeps no instance, so scoping must come from whatever wraps it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new MaxHaoRepository on every get(); the component caches it.
 */
public final class MaxHaoRepositoryFactory implements Factory<MaxHaoRepository> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MaxHaoRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MaxHaoRepository get() {
        // Arguments are taken in constructor order: service container, preferences, Gson,
        // application. Each get() calls every provider again, so unscoped providers also yield
        // fresh arguments.
        return new MaxHaoRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. It does not check the providers for null,
     * so a null provider only fails once get() runs.
     */
    public static Factory<MaxHaoRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MaxHaoRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
