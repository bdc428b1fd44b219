/*
 * Dagger factory that builds a new KeyPresenter for every get or create call, using the filter
 * model and filter view providers along with four others. Each provider is read once per build and
 * passed in the constructor's parameter order. The static create wraps the providers without
 * building anything. No presenter instance is kept here.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class KeyPresenterFactory implements Factory<KeyPresenter> {
    /**
     * The model and view providers carry FilterHolder types, matching KeyPresenter's base class
     * parameters.
     */
    private final Provider<FilterHolder.FilterModel> modelProvider;
    private final Provider<FilterHolder.FilterView> viewProvider;

    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> prefsProvider;
    private final Provider<Navigator> configProvider;

    public KeyPresenterFactory(Provider<FilterHolder.FilterModel> modelProvider, Provider<FilterHolder.FilterView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    /**
     * get forwards to create, so code that uses the Provider interface gets the same new-instance
     * behaviour.
     */
    @Override
    public KeyPresenter get() {
        return create();
    }

    public KeyPresenter create() {
        // The argument order is model, view, data repository, application, account manager,
        // navigator; it must match KeyPresenter's constructor.
        return new KeyPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), prefsProvider.get(), configProvider.get());
    }

    /**
     * This is a static convenience that stores the six providers; the first presenter is built
     * only on a later get.
     */
    public static Factory<KeyPresenter> create(Provider<FilterHolder.FilterModel> modelProvider, Provider<FilterHolder.FilterView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        return new KeyPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, prefsProvider, configProvider);
    }
}
