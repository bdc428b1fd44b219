/*
 * Dagger factory that creates a new DataPresenter each time get or create is called, reading each
 * of its six providers once. The values go to the constructor in its parameter order, with the
 * image model and image view first. The static create only stores the providers. No instance is
 * kept here, so scoping depends on how the factory is wrapped.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DataPresenterFactory implements Factory<DataPresenter> {
    /**
     * The model and view providers are typed with ImageHolder's types, which DataPresenter's base
     * class expects.
     */
    private final Provider<ImageHolder.ImageModel> modelProvider;
    private final Provider<ImageHolder.ImageView> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> prefsProvider;
    private final Provider<Navigator> configProvider;

    public DataPresenterFactory(Provider<ImageHolder.ImageModel> modelProvider, Provider<ImageHolder.ImageView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    /**
     * get is the Provider entry point and delegates to create, so there is one construction path.
     */
    @Override
    public DataPresenter get() {
        return create();
    }

    public DataPresenter create() {
        // Each provider's get is called once here, in the same order as DataPresenter's
        // constructor parameters.
        return new DataPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), prefsProvider.get(), configProvider.get());
    }

    /**
     * This static method returns a factory without building a presenter or touching any provider.
     */
    public static Factory<DataPresenter> create(Provider<ImageHolder.ImageModel> modelProvider, Provider<ImageHolder.ImageView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        return new DataPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, prefsProvider, configProvider);
    }
}
