/*
 * Builds RentalPresenter2 instances from six injected providers. newInstance creates the factory.
 * Each get or createPresenter call reads one value from every provider and constructs a new
 * presenter. No instance is stored, so two calls produce two separate presenters. get returns
 * Object because Factory is implemented without a type argument.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RentalPresenterFactory2 implements Factory {

    /**
     * Supplies the FeedbackContract.Model that fetchRental calls. The other providers match the
     * remaining constructor parameters in order.
     */
    private final Provider<FeedbackContract.Model> apiProvider;
    private final Provider<FeedbackContract.View2> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> preferencesProvider;

    @Override
    public Object get() {
        // Delegates to createPresenter, so every call yields a new RentalPresenter2.
        return createPresenter();
    }

    public RentalPresenterFactory2(Provider<FeedbackContract.Model> apiProvider,
                                         Provider<FeedbackContract.View2> viewProvider,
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

    public RentalPresenter2 createPresenter() {
        // Reads each provider exactly once and passes the values in constructor order: model,
        // view, repository, application, account manager, navigator.
        return new RentalPresenter2(apiProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }

    public static Factory<RentalPresenter2> newInstance(Provider<FeedbackContract.Model> apiProvider,
                                                              Provider<FeedbackContract.View2> viewProvider,
                                                              Provider<DataRepository> dataManagerProvider,
                                                              Provider<Application> applicationProvider,
                                                              Provider<AccountManager> schedulerProvider,
                                                              Provider<Navigator> preferencesProvider) {
        // Returns the factory as Factory<RentalPresenter2>, so callers get the presenter type
        // without a cast.
        return new RentalPresenterFactory2(apiProvider, viewProvider, dataManagerProvider, applicationProvider, schedulerProvider, preferencesProvider);
    }

}
