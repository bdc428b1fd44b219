/*
 * Builds EmptyPresenter instances from six injected providers. newInstance wraps the providers in
 * a factory. Each get or createPresenter call then reads one value from every provider, in
 * constructor order, and constructs a new presenter. The factory stores no presenter, so any reuse
 * within a scope is not handled here. get is typed Object because the class implements Factory
 * without a type argument.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class EmptyPresenterFactory implements Factory {

    /**
     * Supplies the presenter's model argument. The next five providers match the remaining
     * EmptyPresenter constructor parameters one for one.
     */
    private final Provider<ContractStubs.Presenter> apiProvider;
    private final Provider<ContractStubs.View2> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> preferencesProvider;

    @Override
    public Object get() {
        // Delegates to createPresenter, so every call returns a newly built presenter.
        return createPresenter();
    }

    public EmptyPresenterFactory(Provider<ContractStubs.Presenter> apiProvider,
                                      Provider<ContractStubs.View2> viewProvider,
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

    public EmptyPresenter createPresenter() {
        // Calls each provider's get exactly once per presenter, in the same order as the
        // EmptyPresenter constructor parameters: model, view, repository, application, account
        // manager, navigator.
        return new EmptyPresenter(apiProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }

    public static Factory<EmptyPresenter> newInstance(Provider<ContractStubs.Presenter> apiProvider,
                                                           Provider<ContractStubs.View2> viewProvider,
                                                           Provider<DataRepository> dataManagerProvider,
                                                           Provider<Application> applicationProvider,
                                                           Provider<AccountManager> schedulerProvider,
                                                           Provider<Navigator> preferencesProvider) {
        // Offers the same factory through a static method whose return type names the presenter
        // type, for callers that want Factory<EmptyPresenter> instead of the raw type.
        return new EmptyPresenterFactory(apiProvider, viewProvider, dataManagerProvider, applicationProvider, schedulerProvider, preferencesProvider);
    }

}
