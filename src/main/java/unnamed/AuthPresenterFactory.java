/*
 * Builds AuthPresenter instances for dagger from six providers, one per constructor argument. Each
 * get() call asks every provider once and constructs a new presenter, so this class keeps no
 * presenter between calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AuthPresenterFactory implements Factory {
    private final Provider<ContractAB2.Presenter> modelProvider;
    private final Provider<ContractAB2.View2> viewProvider;
    private final Provider<DataRepository> dataProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * The providers are only stored here; none is queried until get() runs, so creating the
     * factory builds none of the presenter's collaborators.
     */
    public AuthPresenterFactory(Provider<ContractAB2.Presenter> modelProvider, Provider<ContractAB2.View2> viewProvider, Provider<DataRepository> dataProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataProvider = dataProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Values are passed in constructor order, model first and navigator last; whether a provider
     * returns the same object twice is decided by that provider.
     */
    public AuthPresenter get() {
        return new AuthPresenter(modelProvider.get(), viewProvider.get(), dataProvider.get(), applicationProvider.get(), accountManagerProvider.get(), navigatorProvider.get());
    }

    /**
     * Static shortcut that just calls the constructor with the same six providers.
     */
    public static Factory<AuthPresenter> create(Provider<ContractAB2.Presenter> modelProvider, Provider<ContractAB2.View2> viewProvider, Provider<DataRepository> dataProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        return new AuthPresenterFactory(modelProvider, viewProvider, dataProvider, applicationProvider, accountManagerProvider, navigatorProvider);
    }

    }
