/*
 * Dagger factory that builds a new UploadPresenter from six providers each time it is asked. The
 * constructor and the static create only store the providers; get forwards to createPresenter,
 * which pulls one value from every provider and passes them to the presenter's constructor in
 * order.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UploadPresenterFactory implements Factory {

    /**
     * Providers are kept as given and read only inside createPresenter, so each provider's scoping
     * decides whether presenters share an instance.
     */
    private final Provider<IssueFlowContract.IssueFlowModel> modelProvider;
    private final Provider<IssueFlowContract.IssueFlowView> viewProvider;
    private final Provider<DataRepository> useCaseProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> cacheManagerProvider;

    public UploadPresenterFactory(
            Provider<IssueFlowContract.IssueFlowModel> modelProvider,
            Provider<IssueFlowContract.IssueFlowView> viewProvider, Provider<DataRepository> useCaseProvider,
            Provider<Application> applicationProvider, Provider<AccountManager> schedulerProvider,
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
        // Returns Object because Factory is implemented with no type argument; createPresenter
        // gives the concrete UploadPresenter.
        return createPresenter();
    }

    public UploadPresenter createPresenter() {
        // With left-to-right argument evaluation the providers are queried as model, view,
        // useCase, application, scheduler, cacheManager; each call creates a new presenter.
        return new UploadPresenter(modelProvider.get(),
                viewProvider.get(),
                useCaseProvider.get(),
                applicationProvider.get(),
                schedulerProvider.get(),
                cacheManagerProvider.get());
    }

    public static Factory<UploadPresenter> create(
            Provider<IssueFlowContract.IssueFlowModel> modelProvider, Provider<IssueFlowContract.IssueFlowView> viewProvider,
            Provider<DataRepository> useCaseProvider, Provider<Application> applicationProvider,
            Provider<AccountManager> schedulerProvider, Provider<Navigator> cacheManagerProvider) {
        return new UploadPresenterFactory(modelProvider, viewProvider, useCaseProvider,
                applicationProvider, schedulerProvider, cacheManagerProvider);
    }
}
