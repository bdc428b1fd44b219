/*
 * Creates LoginRegisterPresenter objects for dagger from six stored providers. Each get() asks
 * each provider for one value and calls the constructor with them, so every call yields a separate
 * presenter; create is a static shortcut to the constructor.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginRegisterPresenterFactory implements Factory {
    private final Provider<HomeContracts.Presenter> modelProvider;
    private final Provider<HomeContracts.View2> viewProvider;
    private final Provider<DataRepository> dataProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    public LoginRegisterPresenterFactory(Provider<HomeContracts.Presenter> modelProvider, Provider<HomeContracts.View2> viewProvider, Provider<DataRepository> dataProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataProvider = dataProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Argument order follows the presenter's constructor, with the HomeContracts model and view
     * first. The factory adds no caching or checks of its own, so whatever a provider returns goes
     * straight into the constructor.
     */
    public LoginRegisterPresenter get() {
        return new LoginRegisterPresenter(modelProvider.get(), viewProvider.get(), dataProvider.get(), applicationProvider.get(), accountManagerProvider.get(), navigatorProvider.get());
    }

    /**
     * Returns the same factory the constructor would build.
     */
    public static Factory<LoginRegisterPresenter> create(Provider<HomeContracts.Presenter> modelProvider, Provider<HomeContracts.View2> viewProvider, Provider<DataRepository> dataProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        return new LoginRegisterPresenterFactory(modelProvider, viewProvider, dataProvider, applicationProvider, accountManagerProvider, navigatorProvider);
    }

    }
