/*
 * Creates ThemeSource from four providers, one for each constructor argument: ServiceContainer,
 * AppPreferences, Gson and Application. The constructor and create only store the providers. None
 * is read until get(), which asks each one once and calls ThemeSource's injected constructor
 * directly, so nothing in this factory reuses an earlier instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new ThemeSource on every get(); the component caches it.
 */
public final class ThemeSourceFactory implements Factory<ThemeSource> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ThemeSourceFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ThemeSource get() {
        // Arguments go in constructor order; ThemeSource passes the first two to BasePresenter and
        // keeps Gson and Application until its onDestroy sets them to null.
        return new ThemeSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static form of the constructor, returning the same kind of factory.
     */
    public static Factory<ThemeSource> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ThemeSourceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
