/*
 * Dagger factory that builds a new OrderPresenter6 from six providers whenever it is asked. The
 * constructor and the static create only store the providers; get forwards to createPresenter,
 * which pulls one value from every provider and passes them to the presenter's constructor in
 * order.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderPresenterFactory6 implements
        Factory {

    /**
     * Providers are stored as given and read only inside createPresenter, so sharing between
     * presenters depends on each provider's scoping.
     */
    private final Provider<BondContract.BondModel> modelProvider;
    private final Provider<BondContract.BondView> viewProvider;
    private final Provider<DataRepository> useCaseProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> cacheManagerProvider;

    public OrderPresenterFactory6(
            Provider<BondContract.BondModel> modelProvider
            , Provider<BondContract.BondView> viewProvider,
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
        // Returns Object because Factory is implemented without a type argument; createPresenter
        // gives the concrete OrderPresenter6.
        return createPresenter();
    }

    public OrderPresenter6 createPresenter() {
        // Left-to-right argument evaluation queries the providers as model, view, useCase,
        // application, scheduler, cacheManager; every call returns a new presenter.
        return new OrderPresenter6(modelProvider
                .get(), viewProvider.get(), useCaseProvider.get(),
                applicationProvider
                        .get(), schedulerProvider.get(), cacheManagerProvider
                .get());
    }

    public static Factory<OrderPresenter6> create(
            Provider<BondContract.BondModel> modelProvider
            , Provider<BondContract.BondView> viewProvider,
            Provider<DataRepository> useCaseProvider
            , Provider<Application> applicationProvider,
            Provider<AccountManager> schedulerProvider
            , Provider<Navigator> cacheManagerProvider) {
        return new OrderPresenterFactory6(modelProvider,
                viewProvider, useCaseProvider, applicationProvider,
                schedulerProvider, cacheManagerProvider);
    }
}
