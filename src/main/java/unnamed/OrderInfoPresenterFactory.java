/*
 * Builds OrderInfoPresenter for Dagger. The six providers are stored untouched, and get() asks
 * each for a value and passes them to the presenter constructor. Model and view come first because
 * they go to the base presenter, followed by the data repository, Application, account manager and
 * navigator.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds OrderInfoPresenter from six providers; every get() makes a new one.
 */
public final class OrderInfoPresenterFactory implements Factory<OrderInfoPresenter> {
    /**
     * Providers of the two values the presenter hands to its base class as model and view.
     */
    private final Provider<OrderInfoContract.Requests> modelProvider;
    private final Provider<OrderInfoContract.Callbacks> viewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    public OrderInfoPresenterFactory(Provider<OrderInfoContract.Requests> modelProvider, Provider<OrderInfoContract.Callbacks> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public OrderInfoPresenter get() {
        // Argument order must match the OrderInfoPresenter constructor; the six types all differ,
        // so a wrong order fails to compile.
        return new OrderInfoPresenter(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), accountManagerProvider.get(), navigatorProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<OrderInfoPresenter> create(Provider<OrderInfoContract.Requests> modelProvider, Provider<OrderInfoContract.Callbacks> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        return new OrderInfoPresenterFactory(modelProvider, viewProvider, repositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider);
    }
}
