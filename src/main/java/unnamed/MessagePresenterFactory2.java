/*
 * Dagger factory that builds a new MessagePresenter2 from six providers on each request. The
 * constructor and the static create only store the providers; get forwards to createPresenter,
 * which takes one value from every provider and passes them to the presenter's constructor in a
 * fixed order.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessagePresenterFactory2 implements
        Factory {

    /**
     * Each provider is kept as given and read only in createPresenter, so its own scoping decides
     * whether different presenters share an instance.
     */
    private final Provider<PaymentContract.PaymentModel> modelProvider;
    private final Provider<PaymentContract.PaymentView> viewProvider;
    private final Provider<DataRepository> useCaseProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> cacheManagerProvider;

    public MessagePresenterFactory2(
            Provider<PaymentContract.PaymentModel> modelProvider,
            Provider<PaymentContract.PaymentView> viewProvider,
            Provider<DataRepository> useCaseProvider,
            Provider<Application> applicationProvider,
            Provider<AccountManager> schedulerProvider,
            Provider<Navigator> cacheManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.useCaseProvider = useCaseProvider;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public Object get() {
        // Returns Object because the class implements Factory without a type argument;
        // createPresenter returns the concrete MessagePresenter2.
        return createPresenter();
    }

    public MessagePresenter2 createPresenter() {
        // Arguments are evaluated left to right, so the providers are queried as model, view,
        // useCase, application, scheduler, cacheManager, and each call makes a fresh presenter.
        return new MessagePresenter2(modelProvider.get(),
                viewProvider.get(),
                useCaseProvider.get(),
                applicationProvider.get(),
                schedulerProvider.get(),
                cacheManagerProvider.get());
    }

    public static Factory<MessagePresenter2> create(
            Provider<PaymentContract.PaymentModel> modelProvider
            , Provider<PaymentContract.PaymentView> viewProvider,
            Provider<DataRepository> useCaseProvider
            , Provider<Application> applicationProvider,
            Provider<AccountManager> schedulerProvider
            , Provider<Navigator> cacheManagerProvider) {
        return new MessagePresenterFactory2(modelProvider,
                viewProvider, useCaseProvider, applicationProvider,
                schedulerProvider, cacheManagerProvider);
    }
}
