/*
 * Builds AddressPresenter2 instances from six javax.inject Providers held in final fields. get
 * asks each provider for one value, in the order of the presenter's constructor arguments, and
 * passes them to a new presenter. provide returns the same result through the untyped
 * ProvisionFactory method, and create is a static shorthand for the constructor.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

public final class AddressPresenterFactory2 implements ProvisionFactory {
    private final Provider<MineApiBundle04.MineApiRequests04> modelProvider;
    private final Provider<MineApiBundle04.MineApiCallbacks04> viewProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<Navigator> sessionProvider;

    public AddressPresenterFactory2(
            Provider<MineApiBundle04.MineApiRequests04> modelProvider, Provider<MineApiBundle04.MineApiCallbacks04> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<Navigator> sessionProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Every call constructs a new presenter. Whether two presenters share a dependency depends on
     * what each Provider returns.
     */
    public AddressPresenter2 get() {
        return new AddressPresenter2(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), preferencesProvider.get(), sessionProvider.get());
    }

    /**
     * The result is typed as ProvisionFactory<AddressPresenter2>, although the class itself
     * implements the raw interface.
     */
    public static ProvisionFactory<AddressPresenter2> create(
            Provider<MineApiBundle04.MineApiRequests04> modelProvider, Provider<MineApiBundle04.MineApiCallbacks04> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<Navigator> sessionProvider) {

        return new AddressPresenterFactory2(modelProvider, viewProvider, dataManagerProvider, applicationProvider, preferencesProvider, sessionProvider);
    }

    /**
     * Untyped entry point that delegates to get, so callers receive an Object and must cast it to
     * AddressPresenter2.
     */
    @Override
    public Object provide() {
        return get();
    }
}
