/*
 * Creates OpenUpgradeRepository for Dagger from four stored providers. The constructor only keeps
 * them, and each get() draws a ServiceContainer, AppPreferences, Gson and Application and passes
 * them to the repository constructor in that order.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new OpenUpgradeRepository on every get(); the component caches it.
 */
public final class OpenUpgradeRepositoryFactory implements Factory<OpenUpgradeRepository> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Keeps the providers unresolved; nothing is built until get() runs.
     */
    public OpenUpgradeRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OpenUpgradeRepository get() {
        // Each provider is queried on every call, so the repository receives whatever instance
        // that provider hands out at that moment.
        return new OpenUpgradeRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<OpenUpgradeRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new OpenUpgradeRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
