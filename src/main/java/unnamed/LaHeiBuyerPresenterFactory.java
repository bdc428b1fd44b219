/*
 * Reads each of its six providers only when get() runs, then builds the presenter with the values
 * in constructor order: model, view, repository, application, account manager, navigator. Nothing
 * is cached here; LaHeiBuyerComponent wraps the factory in DoubleCheck so its presenter is built
 * once per component. The model and view providers it receives there are DoubleCheck-wrapped too,
 * so the presenter shares them with anything else pulling from those providers.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds LaHeiBuyerPresenter from six providers; every get() makes a new one.
 */
public final class LaHeiBuyerPresenterFactory implements Factory<LaHeiBuyerPresenter> {
    private final Provider<LaHeiBuyerContract.Model> modelProvider;
    private final Provider<LaHeiBuyerContract.View> viewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public LaHeiBuyerPresenterFactory(Provider<LaHeiBuyerContract.Model> modelProvider, Provider<LaHeiBuyerContract.View> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public LaHeiBuyerPresenter get() {
        // Argument order must match the LaHeiBuyerPresenter constructor; the six types differ, so
        // a swap fails to compile.
        return new LaHeiBuyerPresenter(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), accountManagerProvider.get(), navigatorProvider.get());
    }

    public static Factory<LaHeiBuyerPresenter> create(Provider<LaHeiBuyerContract.Model> modelProvider, Provider<LaHeiBuyerContract.View> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        return new LaHeiBuyerPresenterFactory(modelProvider, viewProvider, repositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider);
    }
}
