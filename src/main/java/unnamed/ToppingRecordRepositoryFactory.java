/*
 * Creates ToppingRecordRepository from providers of its four constructor arguments:
 * ServiceContainer, AppPreferences, Gson and Application. Construction only stores the providers.
 * None is read until get(), which asks each one once and calls the injected constructor directly,
 * so two get() calls give two separate repositories.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new ToppingRecordRepository on every get(); the component caches it.
 */
public final class ToppingRecordRepositoryFactory implements Factory<ToppingRecordRepository> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ToppingRecordRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ToppingRecordRepository get() {
        // Arguments go in constructor order; the first two go to BasePresenter, and the repository
        // keeps the other two until onDestroy sets them to null.
        return new ToppingRecordRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static form of the constructor, with the providers passed through unchanged.
     */
    public static Factory<ToppingRecordRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ToppingRecordRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
