/*
 * Builds a LoadDataPresenter for Dagger from six providers, one for each constructor argument.
 * Each get call asks every provider for a value and constructs a new presenter, so whether
 * instances are shared depends on the providers themselves.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoadDataPresenterFactory implements Factory<LoadDataPresenter> {
    /**
     * Supplies the IssueContractModel that becomes the presenter's model, its first constructor
     * argument.
     */
    private final Provider<IssueContract2.IssueContractModel> presenterProvider;

    private final Provider<IssueContract2.IssueContractView> viewProvider;

    private final Provider<DataRepository> dataServiceProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AccountManager> schedulerProvider;

    private final Provider<Navigator> rxManagerProvider;

    public LoadDataPresenterFactory(Provider<IssueContract2.IssueContractModel> presenterProvider, Provider<IssueContract2.IssueContractView> viewProvider, Provider<DataRepository> dataServiceProvider, Provider<Application> applicationProvider, Provider<AccountManager> schedulerProvider, Provider<Navigator> rxManagerProvider) {

        this.presenterProvider = presenterProvider;
        this.viewProvider = viewProvider;
        this.dataServiceProvider = dataServiceProvider;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.rxManagerProvider = rxManagerProvider;
    }

    @Override
    public LoadDataPresenter get() {
        // Arguments follow the constructor's order: model, view, DataRepository, Application,
        // AccountManager, Navigator. Nothing is cached, so each call returns a distinct presenter.
        return new LoadDataPresenter(presenterProvider.get(), viewProvider.get(), dataServiceProvider.get(), applicationProvider.get(), schedulerProvider.get(), rxManagerProvider.get());
    }

    /**
     * Static entry point equal to the constructor; it only stores the providers and resolves none
     * of them.
     */
    public static Factory<LoadDataPresenter> create(Provider<IssueContract2.IssueContractModel> presenterProvider, Provider<IssueContract2.IssueContractView> viewProvider, Provider<DataRepository> dataServiceProvider, Provider<Application> applicationProvider, Provider<AccountManager> schedulerProvider, Provider<Navigator> rxManagerProvider) {
        return new LoadDataPresenterFactory(presenterProvider, viewProvider, dataServiceProvider, applicationProvider, schedulerProvider, rxManagerProvider);
    }
}
