/*
 * Dagger factory that creates a new ReturnPresenter on each get or create call, reading the menu
 * model, menu view and four collaborator providers once each. The values go to the constructor in
 * its parameter order. The static create just stores the providers. The factory caches nothing, so
 * scoping relies on its wrapper.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ReturnPresenterFactory implements Factory<ReturnPresenter> {
    /**
     * The model and view providers use MenuHolder's types, matching ReturnPresenter's base class
     * parameters.
     */
    private final Provider<MenuHolder.MenuModel> modelProvider;
    private final Provider<MenuHolder.MenuView> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> prefsProvider;
    private final Provider<Navigator> configProvider;

    public ReturnPresenterFactory(Provider<MenuHolder.MenuModel> modelProvider, Provider<MenuHolder.MenuView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    /**
     * get forwards to create, so there is one construction path for ReturnPresenter.
     */
    @Override
    public ReturnPresenter get() {
        return create();
    }

    public ReturnPresenter create() {
        // The order is model, view, data repository, application, account manager, navigator,
        // matching the ReturnPresenter constructor.
        return new ReturnPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), prefsProvider.get(), configProvider.get());
    }

    /**
     * This static create only wraps the six providers and does not call any of them.
     */
    public static Factory<ReturnPresenter> create(Provider<MenuHolder.MenuModel> modelProvider, Provider<MenuHolder.MenuView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        return new ReturnPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, prefsProvider, configProvider);
    }
}
