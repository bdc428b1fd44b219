/*
 * Builds OrderPresenter5 instances from six injected providers. newInstance creates the factory.
 * Each get or createPresenter call reads one value from every provider and constructs a new
 * presenter. The factory keeps no instance, so reuse within a scope is not handled here. get
 * returns Object because Factory is implemented without a type argument.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderPresenterFactory5 implements Factory {

    /**
     * Supplies the VersionContract.Model that fetchOrder calls. The other providers line up with
     * the remaining constructor parameters.
     */
    private final Provider<VersionContract.Model> apiProvider;
    private final Provider<VersionContract.View2> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> preferencesProvider;

    @Override
    public Object get() {
        // Delegates to createPresenter, so every call builds a new OrderPresenter5.
        return createPresenter();
    }

    public OrderPresenterFactory5(Provider<VersionContract.Model> apiProvider,
                                       Provider<VersionContract.View2> viewProvider,
                                       Provider<DataRepository> dataManagerProvider,
                                       Provider<Application> applicationProvider,
                                       Provider<AccountManager> schedulerProvider,
                                       Provider<Navigator> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public OrderPresenter5 createPresenter() {
        // Reads each provider once and passes the values in constructor order: model, view,
        // repository, application, account manager, navigator.
        return new OrderPresenter5(apiProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }

    public static Factory<OrderPresenter5> newInstance(Provider<VersionContract.Model> apiProvider,
                                                            Provider<VersionContract.View2> viewProvider,
                                                            Provider<DataRepository> dataManagerProvider,
                                                            Provider<Application> applicationProvider,
                                                            Provider<AccountManager> schedulerProvider,
                                                            Provider<Navigator> preferencesProvider) {
        // Returns the factory typed as Factory<OrderPresenter5> for callers that want the
        // presenter type.
        return new OrderPresenterFactory5(apiProvider, viewProvider, dataManagerProvider, applicationProvider, schedulerProvider, preferencesProvider);
    }

}
