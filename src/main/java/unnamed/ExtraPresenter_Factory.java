/*
 * Creates an ExtraPresenter on every get() call, feeding its constructor from providers of the
 * service container, app preferences, Gson and Application. create() is the static way to build
 * the factory, and get() defers to provideInstance(), where the construction happens.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ExtraPresenter_Factory implements Factory<ExtraPresenter> {

    /**
     * Stored once at construction and never replaced; each call to provideInstance() asks every
     * provider again.
     */
    private final Provider<ServiceContainer> modelProvider;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ExtraPresenter_Factory(Provider<ServiceContainer> modelProvider,
                                  Provider<AppPreferences> dataManagerProvider,
                                  Provider<Gson> gsonProvider,
                                  Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public ExtraPresenter get() {
        return provideInstance();
    }

    public ExtraPresenter provideInstance() {
        // Arguments are pulled in constructor order, so a provider that throws stops construction
        // before later providers are asked.
        return new ExtraPresenter(modelProvider.get(),
                dataManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<ExtraPresenter> create(
            Provider<ServiceContainer> modelProvider, Provider<AppPreferences> dataManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ExtraPresenter_Factory(modelProvider, dataManagerProvider,
                gsonProvider, applicationProvider);
    }
}
