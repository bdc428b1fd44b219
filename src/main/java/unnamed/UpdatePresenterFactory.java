/*
 * Dagger factory that produces UpdatePresenter instances from six stored providers, one per
 * constructor argument. get() delegates to create(), which reads each provider once in the
 * presenter constructor's order and builds a new presenter. The static create overload only wraps
 * the providers in a new factory, so no dependency is resolved when the factory itself is made.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
    private final Provider<UpdateContract.UpdateApi> apiProvider;
    private final Provider<UpdateContract.UpdateView> viewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> preferencesProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * Every call goes through create, so each one returns a new UpdatePresenter; this factory
     * keeps no instance.
     */
    @Override
    public UpdatePresenter get() {
        return create();
    }

    public UpdatePresenterFactory(
            Provider<UpdateContract.UpdateApi> apiProvider,
            Provider<UpdateContract.UpdateView> viewProvider,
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
     * The six provider values are passed in the presenter constructor's parameter order; that
     * constructor and this call must change together.
     */
    public UpdatePresenter create() {
        return new UpdatePresenter(
                apiProvider.get(),
                viewProvider.get(),
                repositoryProvider.get(),
                applicationProvider.get(),
                preferencesProvider.get(),
                navigatorProvider.get());
    }

    /**
     * Only stores the given providers in a new UpdatePresenterFactory; none of them is asked for a
     * value at this point.
     */
    public static Factory<UpdatePresenter> create(
            Provider<UpdateContract.UpdateApi> apiProvider,
            Provider<UpdateContract.UpdateView> viewProvider,
            Provider<DataRepository> repositoryProvider,
            Provider<Application> applicationProvider,
            Provider<AccountManager> preferencesProvider,
            Provider<Navigator> navigatorProvider) {
        return new UpdatePresenterFactory(
                apiProvider,
                viewProvider,
                repositoryProvider,
                applicationProvider,
                preferencesProvider,
                navigatorProvider);
    }
}
