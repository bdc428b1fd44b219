/*
 * Builds PersonalDataService instances for the injector: get() pulls a service container,
 * preferences, a Gson and the Application from their providers and passes them to the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new PersonalDataService on every get(); the component caches it.
 */
public final class PersonalDataServiceFactory implements Factory<PersonalDataService> {
    /**
     * Providers, not values, are kept, so each get() fetches fresh values and a new service is
     * built every time.
     */
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PersonalDataServiceFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PersonalDataService get() {
        // Arguments are fetched in the constructor's order: service container, preferences, Gson,
        // application.
        return new PersonalDataService(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static entry point that does the same as calling the constructor with these four providers.
     */
    public static Factory<PersonalDataService> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PersonalDataServiceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
