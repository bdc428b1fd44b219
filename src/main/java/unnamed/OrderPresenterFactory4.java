/*
 * Dagger factory for OrderPresenter4 that stores one Provider per constructor argument. Each get()
 * or create() call reads every provider once, in constructor order, and builds a new presenter.
 * The static create overload only wraps the providers in a new factory and resolves nothing.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderPresenterFactory4 implements Factory<OrderPresenter4> {
    private final Provider<FollowContract.Model> apiProvider;
    private final Provider<FollowContract.View2> viewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> preferencesProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * Delegates to create, so each call produces a new OrderPresenter4 instead of returning a
     * stored one.
     */
    @Override
    public OrderPresenter4 get() {
        return create();
    }

    public OrderPresenterFactory4(
            Provider<FollowContract.Model> apiProvider,
            Provider<FollowContract.View2> viewProvider,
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
     * Values are drawn from the providers in the presenter constructor's parameter order; any
     * change to that constructor's signature has to be made here as well.
     */
    public OrderPresenter4 create() {
        return new OrderPresenter4(
                apiProvider.get(),
                viewProvider.get(),
                repositoryProvider.get(),
                applicationProvider.get(),
                preferencesProvider.get(),
                navigatorProvider.get());
    }

    /**
     * Only packages the six providers in a new factory; no provider is queried until get or create
     * runs on the result.
     */
    public static Factory<OrderPresenter4> create(
            Provider<FollowContract.Model> apiProvider,
            Provider<FollowContract.View2> viewProvider,
            Provider<DataRepository> repositoryProvider,
            Provider<Application> applicationProvider,
            Provider<AccountManager> preferencesProvider,
            Provider<Navigator> navigatorProvider) {
        return new OrderPresenterFactory4(
                apiProvider,
                viewProvider,
                repositoryProvider,
                applicationProvider,
                preferencesProvider,
                navigatorProvider);
    }
}
