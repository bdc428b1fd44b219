/*
 * Dagger factory that builds a new AttentionPresenter2 from six providers each time it is asked.
 * The static create and the public constructor both just store the providers; get delegates to
 * createPresenter, which pulls one value from every provider and passes them to the presenter's
 * constructor in order.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AttentionPresenterFactory2 implements
        Factory {

    /**
     * Each provider is stored as given and read only inside createPresenter, so its own scoping
     * decides whether presenters share instances.
     */
    private final Provider<OrderContract3.OrderModel> modelProvider;
    private final Provider<OrderContract3.OrderView> viewProvider;
    private final Provider<DataRepository> useCaseProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> cacheManagerProvider;

    public AttentionPresenterFactory2(
            Provider<OrderContract3.OrderModel> modelProvider
            , Provider<OrderContract3.OrderView> viewProvider,
            Provider<DataRepository> useCaseProvider
            , Provider<Application> applicationProvider,
            Provider<AccountManager> schedulerProvider
            , Provider<Navigator> cacheManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.useCaseProvider = useCaseProvider;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public Object get() {
        // Returns Object because the class implements Factory without a type argument; code
        // needing the concrete type can call createPresenter directly.
        return createPresenter();
    }

    public AttentionPresenter2 createPresenter() {
        // Java evaluates arguments left to right, so the providers are queried in the order model,
        // view, useCase, application, scheduler, cacheManager; every call yields a new presenter.
        return new AttentionPresenter2(modelProvider
                .get(), viewProvider.get(), useCaseProvider.get(),
                applicationProvider
                        .get(), schedulerProvider.get(), cacheManagerProvider
                .get());
    }

    public static Factory<AttentionPresenter2> create(
            Provider<OrderContract3.OrderModel> modelProvider
            , Provider<OrderContract3.OrderView> viewProvider,
            Provider<DataRepository> useCaseProvider
            , Provider<Application> applicationProvider,
            Provider<AccountManager> schedulerProvider
            , Provider<Navigator> cacheManagerProvider) {
        return new AttentionPresenterFactory2(modelProvider,
                viewProvider, useCaseProvider, applicationProvider,
                schedulerProvider, cacheManagerProvider);
    }
}
