/*
 * Creates SetPasswordRepository, the teenagers mode request, from four providers: the service
 * container and preferences go to BasePresenter, while Gson and the application are kept by the
 * repository until its onDestroy sets them to null.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new SetPasswordRepository on every get(); the component caches it.
 */
public final class SetPasswordRepositoryFactory implements Factory<SetPasswordRepository> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SetPasswordRepositoryFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SetPasswordRepository get() {
        // One value from each provider per call, asked left to right; a failure in one stops the
        // build before the later providers run. The factory holds no instance, so every call
        // returns a distinct repository.
        return new SetPasswordRepository(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static Factory<SetPasswordRepository> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SetPasswordRepositoryFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
