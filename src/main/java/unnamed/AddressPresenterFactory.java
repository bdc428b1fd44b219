/*
 * Dagger factory that builds a new AddressPresenter from six providers each time it is asked. get
 * and create call every provider once and pass the values to the presenter constructor in its
 * parameter order. The static create only stores the providers and builds nothing. The factory
 * keeps no instance, so any sharing under the presenter's activity scope must come from whatever
 * wraps it.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AddressPresenterFactory implements Factory<AddressPresenter> {
    /**
     * Providers are stored rather than values, so each presenter gets whatever the providers
     * return when it is built, not when the factory is built.
     */
    private final Provider<AddressHolder.AddressModel> modelProvider;
    private final Provider<AddressHolder.AddressView> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> prefsProvider;
    private final Provider<Navigator> configProvider;

    public AddressPresenterFactory(Provider<AddressHolder.AddressModel> modelProvider, Provider<AddressHolder.AddressView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    /**
     * get delegates to create, so both entry points build presenters the same way.
     */
    @Override
    public AddressPresenter get() {
        return create();
    }

    public AddressPresenter create() {
        // The argument order must match the AddressPresenter constructor: model, view, data
        // repository, application, account manager, navigator.
        return new AddressPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), prefsProvider.get(), configProvider.get());
    }

    /**
     * This static entry point only wraps the providers; none of them is called until get or the
     * instance create runs.
     */
    public static Factory<AddressPresenter> create(Provider<AddressHolder.AddressModel> modelProvider, Provider<AddressHolder.AddressView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        return new AddressPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, prefsProvider, configProvider);
    }
}
