/*
 * Builds QueryPresenter2 instances from six injected providers. newInstance wraps the providers.
 * Each get or createPresenter call reads one value from every provider and constructs a new
 * presenter. The factory holds no presenter, so repeated calls give separate instances. get
 * returns Object because Factory is implemented without a type argument.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class QueryPresenterFactory2 implements Factory {

    /**
     * Supplies the CouponContract.Model used by fetchByQuery. The other providers line up with the
     * remaining constructor parameters.
     */
    private final Provider<CouponContract.Model> apiProvider;
    private final Provider<CouponContract.View2> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> preferencesProvider;

    @Override
    public Object get() {
        // Delegates to createPresenter, so each call builds a new QueryPresenter2.
        return createPresenter();
    }

    public QueryPresenterFactory2(Provider<CouponContract.Model> apiProvider,
                                       Provider<CouponContract.View2> viewProvider,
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

    public QueryPresenter2 createPresenter() {
        // Reads each provider once and passes the values in constructor order: model, view,
        // repository, application, account manager, navigator.
        return new QueryPresenter2(apiProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }

    public static Factory<QueryPresenter2> newInstance(Provider<CouponContract.Model> apiProvider,
                                                            Provider<CouponContract.View2> viewProvider,
                                                            Provider<DataRepository> dataManagerProvider,
                                                            Provider<Application> applicationProvider,
                                                            Provider<AccountManager> schedulerProvider,
                                                            Provider<Navigator> preferencesProvider) {
        // Returns the factory typed as Factory<QueryPresenter2> for callers that want the
        // presenter type.
        return new QueryPresenterFactory2(apiProvider, viewProvider, dataManagerProvider, applicationProvider, schedulerProvider, preferencesProvider);
    }

}
