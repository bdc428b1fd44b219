/*
 * Creates the first editing step's request object from the app-wide service container,
 * preferences, Gson and Application. The providers are stored at construction and are only asked
 * inside get(), once each per call.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new CursorSource on every get(); the component caches it.
 */
public final class CursorSourceFactory implements Factory<CursorSource> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CursorSourceFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CursorSource get() {
        // Argument order matches CursorSource's constructor: the first two go to BasePresenter,
        // while Gson and Application stay in fields until onDestroy() sets them to null.
        return new CursorSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Same as calling the constructor, but typed as the Factory interface.
     */
    public static Factory<CursorSource> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CursorSourceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
