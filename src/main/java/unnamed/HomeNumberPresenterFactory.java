/*
 * Builds HomeNumberPresenter instances from six injected providers. newInstance creates the
 * factory. Each get or createPresenter call reads one value from every provider and constructs a
 * new presenter with them. No presenter is stored, so two calls give two separate presenters. get
 * returns Object because Factory is implemented without a type argument.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HomeNumberPresenterFactory implements Factory {

    /**
     * Supplies the UserContract.Model that the presenter's fetch methods call. The other providers
     * match the remaining constructor parameters in order.
     */
    private final Provider<UserContract.Model> apiProvider;
    private final Provider<UserContract.View2> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> preferencesProvider;

    @Override
    public Object get() {
        // Delegates to createPresenter, so each call builds a fresh HomeNumberPresenter.
        return createPresenter();
    }

    public HomeNumberPresenterFactory(Provider<UserContract.Model> apiProvider,
                                            Provider<UserContract.View2> viewProvider,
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

    public HomeNumberPresenter createPresenter() {
        // Reads each provider exactly once and passes the values in constructor order: model,
        // view, repository, application, account manager, navigator.
        return new HomeNumberPresenter(apiProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }

    public static Factory<HomeNumberPresenter> newInstance(Provider<UserContract.Model> apiProvider,
                                                                 Provider<UserContract.View2> viewProvider,
                                                                 Provider<DataRepository> dataManagerProvider,
                                                                 Provider<Application> applicationProvider,
                                                                 Provider<AccountManager> schedulerProvider,
                                                                 Provider<Navigator> preferencesProvider) {
        // Returns the factory under the typed Factory<HomeNumberPresenter>, so callers get the
        // presenter type without a cast.
        return new HomeNumberPresenterFactory(apiProvider, viewProvider, dataManagerProvider, applicationProvider, schedulerProvider, preferencesProvider);
    }

}
