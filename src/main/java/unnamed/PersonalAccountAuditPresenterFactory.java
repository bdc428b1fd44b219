/*
 * Builds PersonalAccountAuditPresenter instances for the injector from six providers, one per
 * constructor argument, asking each provider for a value every time get() is called.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new PersonalAccountAuditPresenter on every get(); the component caches it.
 */
public final class PersonalAccountAuditPresenterFactory implements Factory<PersonalAccountAuditPresenter> {
    /**
     * The providers themselves are kept, not their values, so each get() can receive different
     * objects when a provider is not scoped.
     */
    private final Provider<PersonalAccountAuditContract.Requests> modelProvider;
    private final Provider<PersonalAccountAuditContract.IView> viewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> preferencesProvider;
    private final Provider<Navigator> navigatorProvider;

    public PersonalAccountAuditPresenterFactory(Provider<PersonalAccountAuditContract.Requests> modelProvider, Provider<PersonalAccountAuditContract.IView> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> preferencesProvider, Provider<Navigator> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public PersonalAccountAuditPresenter get() {
        // The providers are called in the presenter's parameter order: model, view, repository,
        // application, preferences, navigator. Each parameter has its own type, so two arguments
        // cannot be swapped without a compile error.
        return new PersonalAccountAuditPresenter(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), navigatorProvider.get());
    }

    /**
     * Static entry point that does the same as calling the constructor with these six providers.
     */
    public static Factory<PersonalAccountAuditPresenter> create(Provider<PersonalAccountAuditContract.Requests> modelProvider, Provider<PersonalAccountAuditContract.IView> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> preferencesProvider, Provider<Navigator> navigatorProvider) {
        return new PersonalAccountAuditPresenterFactory(modelProvider, viewProvider, repositoryProvider, applicationProvider, preferencesProvider, navigatorProvider);
    }
}
