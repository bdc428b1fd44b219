/*
 * Dagger factory for LayoutSource. get() draws one value from each of the four providers and hands
 * them to the @Inject constructor in the order service container, preferences, Gson, application.
 * create() only wraps the constructor, so both paths behave the same.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new LayoutSource on every get(); the component caches it.
 */
public final class LayoutSourceFactory implements Factory<LayoutSource> {
    /**
     * Each provider is asked once per get(). Whether it returns a shared or a new object is set
     * where it is bound, not here.
     */
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LayoutSourceFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LayoutSource get() {
        // Argument order matches the LayoutSource constructor. The four types are distinct, so a
        // swap would not compile.
        return new LayoutSource(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<LayoutSource> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LayoutSourceFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
