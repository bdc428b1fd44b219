/*
 * Produces a new PresenterWithoutRequest on each get(), taking the service container, app
 * preferences, Gson and Application from stored providers. create() is the static builder, and
 * get() hands off to provideInstance(), which reads each provider once and calls the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterWithoutRequest_Factory implements Factory<PresenterWithoutRequest> {

    /**
     * These are set once in the constructor, and no presenter is cached between calls.
     */
    private final Provider<ServiceContainer> modelProvider;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PresenterWithoutRequest_Factory(Provider<ServiceContainer> modelProvider,
                                           Provider<AppPreferences> dataManagerProvider,
                                           Provider<Gson> gsonProvider,
                                           Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PresenterWithoutRequest get() {
        return provideInstance();
    }

    public PresenterWithoutRequest provideInstance() {
        // Providers are asked in constructor order, so two get() calls run each provider twice and
        // yield two distinct presenters.
        return new PresenterWithoutRequest(modelProvider.get(),
                dataManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<PresenterWithoutRequest> create(
            Provider<ServiceContainer> modelProvider, Provider<AppPreferences> dataManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PresenterWithoutRequest_Factory(modelProvider, dataManagerProvider,
                gsonProvider, applicationProvider);
    }
}
