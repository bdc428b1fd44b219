/*
 * Supplies the blacklist home presenter to the dependency graph: create stores six providers, and
 * get reads one value from each and passes them to the presenter's constructor. The factory keeps
 * no instance itself, so any sharing of the model, view or services comes from how their providers
 * are set up.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds BlackListHomePresenter from six providers; every get() makes a new one.
 */
public final class BlackListHomePresenterFactory implements Factory<BlackListHomePresenter> {
    /**
     * Kept as providers rather than values, so each dependency is fetched only when a presenter is
     * built.
     */
    private final Provider<ThirdContract.ThirdModel> modelProvider;
    private final Provider<ThirdContract.ThirdView> viewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    public BlackListHomePresenterFactory(Provider<ThirdContract.ThirdModel> modelProvider, Provider<ThirdContract.ThirdView> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public BlackListHomePresenter get() {
        // Argument order must match the BlackListHomePresenter constructor: model, view,
        // repository, application, account manager, navigator. Every call builds a new presenter,
        // whose onDestroy later clears these references.
        return new BlackListHomePresenter(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), accountManagerProvider.get(), navigatorProvider.get());
    }

    public static Factory<BlackListHomePresenter> create(Provider<ThirdContract.ThirdModel> modelProvider, Provider<ThirdContract.ThirdView> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider, Provider<Navigator> navigatorProvider) {
        return new BlackListHomePresenterFactory(modelProvider, viewProvider, repositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider);
    }
}
