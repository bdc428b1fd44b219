/*
 * Dagger factory for TokenPresenter: it stores six providers, and get() takes one value from each
 * and constructs a new presenter per call, holding nothing between calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TokenPresenterFactory implements Factory {
    private final Provider<StringQueryContract.Presenter> modelProvider;
    private final Provider<StringQueryContract.View2> viewProvider;
    private final Provider<DataRepository> dataProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * The providers are only stored; none is queried until get() runs, so building the factory
     * creates none of the presenter's collaborators.
     */
    public TokenPresenterFactory(Provider<StringQueryContract.Presenter> modelProvider, Provider<StringQueryContract.View2> viewProvider, Provider<DataRepository> dataProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataProvider = dataProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Passes values in constructor order and queries all six providers again on each call, so
     * reuse of the arguments depends on the providers alone.
     */
    public TokenPresenter get() {
        return new TokenPresenter(modelProvider.get(), viewProvider.get(), dataProvider.get(), applicationProvider.get(), accountManagerProvider.get(), navigatorProvider.get());
    }

    /**
     * Static shortcut to the constructor, typed as a factory for TokenPresenter.
     */
    public static Factory<TokenPresenter> create(Provider<StringQueryContract.Presenter> modelProvider, Provider<StringQueryContract.View2> viewProvider, Provider<DataRepository> dataProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        return new TokenPresenterFactory(modelProvider, viewProvider, dataProvider, applicationProvider, accountManagerProvider, navigatorProvider);
    }

    }
