/*
 * Makes a new GoodsGamePresenter on every get(), passing it the service container, app
 * preferences, Gson and Application taken from four providers. The static create() is how the
 * factory is built, and get() forwards to provideInstance(), which calls each provider and then
 * the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GoodsGamePresenter_Factory implements Factory<GoodsGamePresenter> {

    /**
     * The four providers stay fixed for the factory's life, and none of their results are cached
     * here.
     */
    private final Provider<ServiceContainer> modelProvider;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GoodsGamePresenter_Factory(Provider<ServiceContainer> modelProvider,
                                      Provider<AppPreferences> dataManagerProvider,
                                      Provider<Gson> gsonProvider,
                                      Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public GoodsGamePresenter get() {
        return provideInstance();
    }

    public GoodsGamePresenter provideInstance() {
        // The order matches the constructor: model, preferences, Gson, Application. Two calls give
        // two distinct presenters even if every argument is shared.
        return new GoodsGamePresenter(modelProvider.get(),
                dataManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<GoodsGamePresenter> create(Provider<ServiceContainer> modelProvider,
                                                     Provider<AppPreferences> dataManagerProvider,
                                                     Provider<Gson> gsonProvider,
                                                     Provider<Application> applicationProvider) {
        return new GoodsGamePresenter_Factory(modelProvider,
                dataManagerProvider, gsonProvider, applicationProvider);
    }
}
