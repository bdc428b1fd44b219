/*
 * Dagger factory that builds a new CollectionPresenter from six providers whenever it is asked.
 * Both the constructor and the static create only store the providers; get forwards to
 * createPresenter, which takes one value from every provider and passes them to the presenter's
 * constructor in a fixed order.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CollectionPresenterFactory implements
        Factory {

    /**
     * Providers are kept as given and read only in createPresenter, so whether two presenters
     * share a collaborator depends on each provider's own scoping.
     */
    private final Provider<RecordContract2.RecordModel> modelProvider;
    private final Provider<RecordContract2.RecordView> viewProvider;
    private final Provider<DataRepository> useCaseProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> cacheManagerProvider;

    public CollectionPresenterFactory(
            Provider<RecordContract2.RecordModel> modelProvider
            , Provider<RecordContract2.RecordView> viewProvider, Provider<DataRepository> useCaseProvider
            , Provider<Application> applicationProvider, Provider<AccountManager> schedulerProvider, Provider<Navigator> cacheManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.useCaseProvider = useCaseProvider;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public Object get() {
        // Typed as Object because the class implements Factory with no type argument;
        // createPresenter gives the concrete type.
        return createPresenter();
    }

    public CollectionPresenter createPresenter() {
        // Arguments are evaluated left to right, so the providers are asked in the order model,
        // view, useCase, application, scheduler, cacheManager, and each call builds a separate
        // presenter.
        return new CollectionPresenter(modelProvider.get()
                , viewProvider.get()
                , useCaseProvider.get()
                , applicationProvider.get()
                , schedulerProvider.get()
                , cacheManagerProvider.get());
    }

    public static Factory<CollectionPresenter> create(
            Provider<RecordContract2.RecordModel> modelProvider
            , Provider<RecordContract2.RecordView> viewProvider, Provider<DataRepository> useCaseProvider
            , Provider<Application> applicationProvider, Provider<AccountManager> schedulerProvider
            , Provider<Navigator> cacheManagerProvider) {
        return new CollectionPresenterFactory(modelProvider
                , viewProvider, useCaseProvider
                , applicationProvider, schedulerProvider
                , cacheManagerProvider);
    }
}
