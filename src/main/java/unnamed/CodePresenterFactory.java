/*
 * Supplies CodePresenter instances to dagger. It keeps six providers that match the presenter's
 * constructor parameters; get() draws one value from each and constructs a fresh presenter on
 * every call.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CodePresenterFactory implements Factory {
    private final Provider<ContractAB.Presenter> modelProvider;
    private final Provider<ContractAB.View2> viewProvider;
    private final Provider<DataRepository> dataProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    public CodePresenterFactory(Provider<ContractAB.Presenter> modelProvider, Provider<ContractAB.View2> viewProvider, Provider<DataRepository> dataProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataProvider = dataProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Arguments follow the constructor's order: model, view, repository, application, account
     * manager, navigator. Any reuse of those objects across calls is up to the providers.
     */
    public CodePresenter get() {
        return new CodePresenter(modelProvider.get(), viewProvider.get(), dataProvider.get(), applicationProvider.get(), accountManagerProvider.get(), navigatorProvider.get());
    }

    /**
     * Static entry point that does nothing beyond calling the constructor with the same six
     * providers.
     */
    public static Factory<CodePresenter> create(Provider<ContractAB.Presenter> modelProvider, Provider<ContractAB.View2> viewProvider, Provider<DataRepository> dataProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        return new CodePresenterFactory(modelProvider, viewProvider, dataProvider, applicationProvider, accountManagerProvider, navigatorProvider);
    }

    }
