/*
 * Constructs RegisterDualRequestPresenter objects, not RegisterPresenter, passing the service
 * container, app preferences, Gson and Application taken from four providers. The static create()
 * is the factory's builder, and get() defers to provideInstance(), which reads each provider once
 * per call before invoking the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds RegisterDualRequestPresenter from four providers. Nothing is cached, so every get() gives a new
 * presenter.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterDualRequestPresenter> {

    /**
     * These are set once in the constructor and never reassigned; the factory holds nothing else.
     */
    private final Provider<ServiceContainer> modelProvider;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RegisterPresenter_Factory(Provider<ServiceContainer> modelProvider,
                                     Provider<AppPreferences> dataManagerProvider,
                                     Provider<Gson> gsonProvider,
                                     Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RegisterDualRequestPresenter get() {
        return provideInstance();
    }

    public RegisterDualRequestPresenter provideInstance() {
        // Providers are read in parameter order: model, preferences, Gson, Application. An
        // exception from any of them escapes get(), and no presenter is built.
        return new RegisterDualRequestPresenter(modelProvider.get(), dataManagerProvider.get(),
                gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<RegisterDualRequestPresenter> create(Provider<ServiceContainer> modelProvider,
                                                    Provider<AppPreferences> dataManagerProvider,
                                                    Provider<Gson> gsonProvider,
                                                    Provider<Application> applicationProvider) {
        return new RegisterPresenter_Factory(modelProvider, dataManagerProvider,
                gsonProvider, applicationProvider);
    }
}
