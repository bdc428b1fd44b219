/*
 * Builds ServicePresenter instances from six injected providers. newInstance wraps the providers.
 * Each get or createPresenter call reads one value from every provider and constructs a new
 * presenter. The factory keeps no instance, so reuse within a scope is not handled here. get
 * returns Object because Factory is implemented without a type argument.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServicePresenterFactory implements Factory {

    /**
     * Supplies the ProfileContract.Model used by fetchService. The other providers match the
     * remaining constructor parameters in order.
     */
    private final Provider<ProfileContract.Model> apiProvider;
    private final Provider<ProfileContract.View2> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> preferencesProvider;

    @Override
    public Object get() {
        // Delegates to createPresenter, so each call builds a new ServicePresenter.
        return createPresenter();
    }

    public ServicePresenterFactory(Provider<ProfileContract.Model> apiProvider,
                                            Provider<ProfileContract.View2> viewProvider,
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

    public ServicePresenter createPresenter() {
        // Reads each provider once and passes the values in constructor order: model, view,
        // repository, application, account manager, navigator.
        return new ServicePresenter(apiProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }

    public static Factory<ServicePresenter> newInstance(Provider<ProfileContract.Model> apiProvider,
                                                                 Provider<ProfileContract.View2> viewProvider,
                                                                 Provider<DataRepository> dataManagerProvider,
                                                                 Provider<Application> applicationProvider,
                                                                 Provider<AccountManager> schedulerProvider,
                                                                 Provider<Navigator> preferencesProvider) {
        // Returns the factory typed as Factory<ServicePresenter> for callers that want the
        // presenter type without a cast.
        return new ServicePresenterFactory(apiProvider, viewProvider, dataManagerProvider, applicationProvider, schedulerProvider, preferencesProvider);
    }

}
