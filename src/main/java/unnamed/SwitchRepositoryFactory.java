/*
 * Dagger factory for SwitchRepository. It holds four providers and, on each get(), asks every one
 * of them for a value and passes the four results to the SwitchRepository constructor, so every
 * call builds a separate repository.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new SwitchRepository on every get(); the component caches it.
 */
public final class SwitchRepositoryFactory implements Factory<SwitchRepository> {
    /**
     * Each provider is asked again on every get(). Whether repositories share a ServiceContainer,
     * AppPreferences, Gson or Application depends on the providers supplied here.
     */
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SwitchRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SwitchRepository get() {
        // The providers are asked in constructor-argument order.
        return new SwitchRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<SwitchRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SwitchRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
