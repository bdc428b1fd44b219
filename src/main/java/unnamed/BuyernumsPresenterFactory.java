/*
 * Supplies the buy-listing-slots presenter to the dependency graph: create stores six providers,
 * and each get pulls one value from every provider and passes them to the presenter's constructor.
 * Nothing is cached here, so any sharing of the model, view, repository or services depends on how
 * those providers are configured.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds BuyernumsPresenter from six providers; every get() makes a new one.
 */
public final class BuyernumsPresenterFactory implements Factory<BuyernumsPresenter> {
    /**
     * Model and view follow the screen's contract; the other four are services the presenter holds
     * until its onDestroy sets them to null.
     */
    private final Provider<BuyernumsContract.Model> modelProvider;
    private final Provider<BuyernumsContract.View> viewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    public BuyernumsPresenterFactory(Provider<BuyernumsContract.Model> modelProvider, Provider<BuyernumsContract.View> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public BuyernumsPresenter get() {
        // Argument order must match the BuyernumsPresenter constructor: model, view, repository,
        // application, account manager, navigator. Each provider is queried once per call.
        return new BuyernumsPresenter(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), accountManagerProvider.get(), navigatorProvider.get());
    }

    public static Factory<BuyernumsPresenter> create(Provider<BuyernumsContract.Model> modelProvider, Provider<BuyernumsContract.View> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        return new BuyernumsPresenterFactory(modelProvider, viewProvider, repositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider);
    }
}
