/*
 * Builds WithdrawPresenter instances from six javax.inject Providers. get takes one value from
 * each provider, in constructor-argument order, and passes them to a new presenter. provide
 * returns get's result for the raw ProvisionFactory interface, and the static create wraps the
 * constructor.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

public final class WithdrawPresenterFactory implements ProvisionFactory {
    private final Provider<MineApiBundle03.MineApiRequests03> modelProvider;
    private final Provider<MineApiBundle03.MineApiCallbacks03> viewProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<Navigator> sessionProvider;

    public WithdrawPresenterFactory(
            Provider<MineApiBundle03.MineApiRequests03> modelProvider, Provider<MineApiBundle03.MineApiCallbacks03> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<Navigator> sessionProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Every call yields a new presenter. Whether dependencies are shared depends on the objects
     * each Provider supplies.
     */
    public WithdrawPresenter get() {
        return new WithdrawPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), preferencesProvider.get(), sessionProvider.get());
    }

    /**
     * The static helper returns the factory typed as ProvisionFactory<WithdrawPresenter>, even
     * though the class implements the raw interface.
     */
    public static ProvisionFactory<WithdrawPresenter> create(
            Provider<MineApiBundle03.MineApiRequests03> modelProvider, Provider<MineApiBundle03.MineApiCallbacks03> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<Navigator> sessionProvider) {
        return new WithdrawPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, preferencesProvider, sessionProvider);
    }

    /**
     * Untyped path into get; the caller must cast the result to WithdrawPresenter.
     */
    @Override
    public Object provide() {
        return get();
    }

}
