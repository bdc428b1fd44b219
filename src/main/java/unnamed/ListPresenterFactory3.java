/*
 * Dagger factory that builds ListPresenter3 from six providers, one for each constructor argument.
 * The constructor only stores the providers, and each get() or create() call reads every provider
 * once and constructs a new presenter. The static create overload just wraps providers in a new
 * factory, so nothing is resolved until get is called.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListPresenterFactory3 implements Factory<ListPresenter3> {
    private final Provider<ListContract2.ListApi> apiProvider;
    private final Provider<ListContract2.ListView2> viewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> preferencesProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * get delegates to create, so every call yields a new ListPresenter3 rather than a stored one.
     */
    @Override
    public ListPresenter3 get() {
        return create();
    }

    public ListPresenterFactory3(
            Provider<ListContract2.ListApi> apiProvider,
            Provider<ListContract2.ListView2> viewProvider,
            Provider<DataRepository> repositoryProvider,
            Provider<Application> applicationProvider,
            Provider<AccountManager> preferencesProvider,
            Provider<Navigator> navigatorProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Arguments are taken from the providers in the presenter constructor's order (api, view,
     * repository, application, preferences, navigator); a change to that constructor's parameters
     * has to be mirrored here.
     */
    public ListPresenter3 create() {
        return new ListPresenter3(
                apiProvider.get(),
                viewProvider.get(),
                repositoryProvider.get(),
                applicationProvider.get(),
                preferencesProvider.get(),
                navigatorProvider.get());
    }

    /**
     * This overload takes the same six providers as the constructor and only stores them in a new
     * factory; no provider's get is called here.
     */
    public static Factory<ListPresenter3> create(
            Provider<ListContract2.ListApi> apiProvider,
            Provider<ListContract2.ListView2> viewProvider,
            Provider<DataRepository> repositoryProvider,
            Provider<Application> applicationProvider,
            Provider<AccountManager> preferencesProvider,
            Provider<Navigator> navigatorProvider) {
        return new ListPresenterFactory3(
                apiProvider,
                viewProvider,
                repositoryProvider,
                applicationProvider,
                preferencesProvider,
                navigatorProvider);
    }
}
