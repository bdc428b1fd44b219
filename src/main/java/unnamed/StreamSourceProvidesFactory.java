/*
 * Dagger factory for StreamSource. It keeps four providers and, on each get(), asks every one of
 * them for a value and passes the results to the StreamSource constructor, so each call builds a
 * separate StreamSource.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new StreamSource on every get(); the component caches it.
 */
public final class StreamSourceProvidesFactory implements Factory<StreamSource> {
    /**
     * These providers are asked again on every get(). Whether two StreamSources share the same
     * ServiceContainer, AppPreferences, Gson or Application depends on the providers given here.
     */
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public StreamSourceProvidesFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public StreamSource get() {
        // The providers are asked in constructor-argument order.
        return new StreamSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<StreamSource> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new StreamSourceProvidesFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
