/*
 * Creates SearchUpperAndLowerUseCase instances from four injected providers: the service container
 * and preferences go on to the BasePresenter constructor, while Gson and the application are
 * stored by the use case itself until its onDestroy sets them to null.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new SearchUpperAndLowerUseCase on every get(); the component caches it.
 */
public final class SearchUpperAndLowerUseCaseFactory implements Factory<SearchUpperAndLowerUseCase> {
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SearchUpperAndLowerUseCaseFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SearchUpperAndLowerUseCase get() {
        // Each provider is asked once per call, left to right in constructor order; if one throws,
        // the later ones are not asked and no use case is built. Nothing is remembered between
        // calls.
        return new SearchUpperAndLowerUseCase(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<SearchUpperAndLowerUseCase> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Same as calling the constructor.
        return new SearchUpperAndLowerUseCaseFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
