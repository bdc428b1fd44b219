/*
 * Constructs a new PlatformPackagePresenter for each get(), drawing the service container, app
 * preferences, Gson and Application from four providers given at construction. The static create()
 * builds the factory, and get() delegates to provideInstance(), which reads every provider once
 * and then calls the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PlatformPackagePresenter_Factory implements Factory<PlatformPackagePresenter> {

    /**
     * These are final and set once, and the factory stores no presenter, so it has no other state.
     */
    private final Provider<ServiceContainer> modelProvider;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PlatformPackagePresenter_Factory(Provider<ServiceContainer> modelProvider,
                                            Provider<AppPreferences> dataManagerProvider,
                                            Provider<Gson> gsonProvider,
                                            Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PlatformPackagePresenter get() {
        return provideInstance();
    }

    public PlatformPackagePresenter provideInstance() {
        // Providers are read in constructor order: model, preferences, Gson, then Application. A
        // provider that throws aborts the build, and the exception leaves get().
        return new PlatformPackagePresenter(modelProvider.get(), dataManagerProvider.get(),
                gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<PlatformPackagePresenter> create(Provider<ServiceContainer> modelProvider,
                                                           Provider<AppPreferences> dataManagerProvider,
                                                           Provider<Gson> gsonProvider,
                                                           Provider<Application> applicationProvider) {
        return new PlatformPackagePresenter_Factory(modelProvider, dataManagerProvider,
                gsonProvider, applicationProvider);
    }
}
