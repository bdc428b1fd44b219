package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Builds WxRequestPresenter from four providers. It caches nothing, so every get() returns a new
 * presenter.
 */
public final class WxRequestPresenter_Factory implements Factory<WxRequestPresenter> {

    private final Provider<AppModel> modelProvider;
    private final Provider<DataManager2> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public WxRequestPresenter_Factory(Provider<AppModel> modelProvider,
                                      Provider<DataManager2> dataManagerProvider,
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

    /**
     * Each provider is asked once per call, in constructor order: model, data manager, Gson,
     * Application.
     */
    public WxRequestPresenter provideInstance() {
        return new WxRequestPresenter(modelProvider.get(),
                dataManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static Factory<WxRequestPresenter> create(
            Provider<AppModel> modelProvider, Provider<DataManager2> dataManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WxRequestPresenter_Factory(modelProvider, dataManagerProvider,
                gsonProvider, applicationProvider);
    }
}
