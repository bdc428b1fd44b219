/*
 * Dagger factory for AppUpdateRepository. It holds one provider per constructor argument, and on
 * each get it pulls a value from each provider and calls the @Inject constructor directly. create
 * is the static entry point that a component uses to wire it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new AppUpdateRepository on every get(); the component caches it.
 */
public final class AppUpdateRepositoryFactory implements Factory<AppUpdateRepository> {
    /**
     * Each provider is asked only inside get, never by the constructor.
     */
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public AppUpdateRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppUpdateRepository get() {
        // The arguments must stay in the order of the constructor's parameters: service container,
        // preferences, Gson, application.
        return new AppUpdateRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<AppUpdateRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new AppUpdateRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
