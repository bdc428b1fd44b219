/*
 * Creates ToppingRepository from providers of its four constructor arguments, in the order
 * ServiceContainer, AppPreferences, Gson, Application. The constructor and create only store the
 * providers. Each get() reads every provider once and builds a new repository, so this factory
 * never reuses an instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new ToppingRepository on every get(); the component caches it.
 */
public final class ToppingRepositoryFactory implements Factory<ToppingRepository> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ToppingRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ToppingRepository get() {
        // The first two arguments go to BasePresenter; Gson and Application stay on the repository
        // until its onDestroy sets them to null.
        return new ToppingRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static form of the constructor, returning a factory over the same providers.
     */
    public static Factory<ToppingRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ToppingRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
