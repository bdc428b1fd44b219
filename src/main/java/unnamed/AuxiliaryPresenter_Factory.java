/*
 * Builds a new AuxiliaryPresenter whenever the graph asks for one, taking the service container,
 * app preferences, Gson and Application from four stored providers. The static create() wraps the
 * providers in a factory, and get() simply forwards to provideInstance(), which does the building.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AuxiliaryPresenter_Factory implements Factory<AuxiliaryPresenter> {

    /**
     * Each provider is queried once per presenter built, so whether two presenters share an
     * argument depends only on what that provider returns.
     */
    private final Provider<ServiceContainer> modelProvider;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public AuxiliaryPresenter_Factory(Provider<ServiceContainer> modelProvider,
                                      Provider<AppPreferences> dataManagerProvider,
                                      Provider<Gson> gsonProvider,
                                      Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public AuxiliaryPresenter get() {
        return provideInstance();
    }

    public AuxiliaryPresenter provideInstance() {
        // Providers are read in constructor parameter order: model, preferences, Gson, then
        // Application.
        return new AuxiliaryPresenter(modelProvider.get(),
                dataManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<AuxiliaryPresenter> create(
            Provider<ServiceContainer> modelProvider, Provider<AppPreferences> dataManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new AuxiliaryPresenter_Factory(modelProvider, dataManagerProvider,
                gsonProvider, applicationProvider);
    }
}
