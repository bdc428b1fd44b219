/*
 * Dagger factory that constructs a ViewSource from the service container, the preferences store,
 * Gson and the Application, each taken from its own provider.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new ViewSource on every get(); the component caches it.
 */
public final class ViewSourceProvidesFactory implements Factory<ViewSource> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ViewSourceProvidesFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ViewSource get() {
        // Each provider is asked once per get(), in the constructor's argument order; whether the
        // four objects are shared between ViewSources depends on those providers, not on this
        // class.
        return new ViewSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Only wraps the constructor; the providers are stored, not called, so nothing is built until
     * get().
     */
    public static Factory<ViewSource> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ViewSourceProvidesFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
