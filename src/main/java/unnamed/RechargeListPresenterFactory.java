/*
 * Builds RechargeListPresenter for Dagger. It stores one provider per constructor parameter. On
 * each get() it asks every provider once, in parameter order, and passes the six values straight
 * to the @Inject constructor. Nothing is cached here, so whether two presenters share a repository
 * or navigator depends only on how those providers are scoped.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds RechargeListPresenter from six providers; every get() makes a new one.
 */
public final class RechargeListPresenterFactory implements Factory<RechargeListPresenter> {
    /**
     * Providers are kept rather than their values, so each get() draws whatever instance the
     * provider decides to give at that moment, fresh or scoped.
     */
    private final Provider<RechargeListContract.Requests> modelProvider;
    private final Provider<RechargeListContract.Callbacks> viewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    public RechargeListPresenterFactory(Provider<RechargeListContract.Requests> modelProvider, Provider<RechargeListContract.Callbacks> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public RechargeListPresenter get() {
        // The argument order matches the constructor: model, view, repository, application,
        // account manager, navigator. All six types differ, so a swapped argument would not
        // compile.
        return new RechargeListPresenter(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), accountManagerProvider.get(), navigatorProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static Factory<RechargeListPresenter> create(Provider<RechargeListContract.Requests> modelProvider, Provider<RechargeListContract.Callbacks> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        return new RechargeListPresenterFactory(modelProvider, viewProvider, repositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider);
    }
}
