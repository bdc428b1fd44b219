/*
 * Constructs SessionSource directly from four providers, passing their values positionally to its
 * constructor in the order service container, preferences, Gson, application.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new SessionSource on every get(); the component caches it.
 */
public final class SessionSourceProvidesFactory implements Factory<SessionSource> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SessionSourceProvidesFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SessionSource get() {
        // Each provider is asked once per call, left to right; a provider that throws stops the
        // call before the later ones are asked. No instance is kept, so two calls yield two
        // distinct SessionSource objects.
        return new SessionSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<SessionSource> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SessionSourceProvidesFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
