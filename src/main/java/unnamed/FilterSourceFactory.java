/*
 * Creates FilterSource objects for dependency injection. Each of the four constructor arguments
 * comes from its own Provider at the moment get() runs, not when the factory is built.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new FilterSource on every get(); the component caches it.
 */
public final class FilterSourceFactory implements Factory<FilterSource> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public FilterSourceFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FilterSource get() {
        // Each call asks every provider once, in constructor-argument order, and keeps nothing, so
        // two calls yield two distinct FilterSource objects. A null provider passed in fails here
        // with a NullPointerException, not in the constructor.
        return new FilterSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<FilterSource> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new FilterSourceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
