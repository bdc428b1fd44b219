/*
 * Builds a fresh WxRequestPresenter for every get(), drawing the service container, app
 * preferences, Gson and Application from four providers. create() is the static builder, and get()
 * hands off to provideInstance(), where the providers are read and the constructor is called.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WxRequestPresenter_Factory implements Factory<WxRequestPresenter> {

    /**
     * These are set once at construction, and each provideInstance() call queries all four again.
     */
    private final Provider<ServiceContainer> modelProvider;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public WxRequestPresenter_Factory(Provider<ServiceContainer> modelProvider,
                                      Provider<AppPreferences> dataManagerProvider,
                                      Provider<Gson> gsonProvider,
                                      Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public WxRequestPresenter get() {
        return provideInstance();
    }

    public WxRequestPresenter provideInstance() {
        // Arguments follow constructor order, so two get() calls give two separate presenters even
        // when the providers return shared objects.
        return new WxRequestPresenter(modelProvider.get(),
                dataManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<WxRequestPresenter> create(
            Provider<ServiceContainer> modelProvider, Provider<AppPreferences> dataManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WxRequestPresenter_Factory(modelProvider, dataManagerProvider,
                gsonProvider, applicationProvider);
    }
}
