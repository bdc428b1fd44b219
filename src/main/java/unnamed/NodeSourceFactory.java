/*
 * Dagger factory that constructs NodeSource, the request model of the second editing step, from
 * four providers: service container, preferences, Gson and Application, read in that order to
 * match the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new NodeSource on every get(); the component caches it.
 */
public final class NodeSourceFactory implements Factory<NodeSource> {
    /**
     * The four providers are stored as given; nothing is read from them until get runs.
     */
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public NodeSourceFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public NodeSource get() {
        // Each call asks all four providers again and passes their results straight to the
        // constructor, without a null check.
        return new NodeSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static entry point that only calls the constructor and returns the result as the Factory
     * interface.
     */
    public static Factory<NodeSource> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new NodeSourceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
