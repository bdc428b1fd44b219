/*
 * Supplies a freshly constructed GoodsSearchPresenter on each get(), built from the service
 * container, app preferences, Gson and Application providers held in final fields. create() is the
 * static builder for the factory, and get() hands off to provideInstance(), where every provider
 * is asked once and the constructor is run.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GoodsSearchPresenter_Factory implements Factory<GoodsSearchPresenter> {

    /**
     * These are fixed at construction, and the factory keeps no presenter, so it holds no state
     * beyond these four references.
     */
    private final Provider<ServiceContainer> modelProvider;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GoodsSearchPresenter_Factory(Provider<ServiceContainer> modelProvider,
                                        Provider<AppPreferences> dataManagerProvider,
                                        Provider<Gson> gsonProvider,
                                        Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public GoodsSearchPresenter get() {
        return provideInstance();
    }

    public GoodsSearchPresenter provideInstance() {
        // Provider order follows the constructor parameters, model first and Application last. An
        // exception from any provider propagates out of get().
        return new GoodsSearchPresenter(modelProvider.get(),
                dataManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<GoodsSearchPresenter> create(Provider<ServiceContainer> modelProvider,
                                                       Provider<AppPreferences> dataManagerProvider,
                                                       Provider<Gson> gsonProvider,
                                                       Provider<Application> applicationProvider) {
        return new GoodsSearchPresenter_Factory(modelProvider, dataManagerProvider,
                gsonProvider, applicationProvider);
    }
}
