/*
 * Builds FormPresenter instances from six javax.inject providers that match its constructor
 * parameters one for one. create() stores the providers in a new factory. get() forwards to
 * createPresenter(), which pulls one value from each provider and constructs a new presenter. No
 * presenter is cached, so each get() call yields a new FormPresenter.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * This type implements the raw Factory interface, which is why get() is declared as returning
 * Object while create() returns Factory<FormPresenter>.
 */
public final class FormPresenterFactory implements Factory {
    private final Provider<LayoutHolder.LayoutModel> modelProvider;
    private final Provider<LayoutHolder.LayoutView> rootViewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    /**
     * This provider supplies AccountManager, and its value becomes FormPresenter's preferences
     * field.
     */
    private final Provider<AccountManager> preferencesProvider;
    private final Provider<Navigator> configProvider;

    // Provider entry point; delegates to createPresenter().
    @Override
    public Object get() {
        // Every call constructs a new presenter and resolves all six providers again.
        return createPresenter();
    }

    public FormPresenterFactory(Provider<LayoutHolder.LayoutModel> modelProvider, Provider<LayoutHolder.LayoutView> rootViewProvider,
                                Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, 
                                Provider<AccountManager> preferencesProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
    }

    public FormPresenter createPresenter() {
        // The arguments are passed in the FormPresenter constructor's parameter order: model,
        // view, repository, application, AccountManager, Navigator.
        return new FormPresenter(modelProvider.get(), rootViewProvider.get(),
                repositoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), configProvider.get());
    }

    public static Factory<FormPresenter> create(Provider<LayoutHolder.LayoutModel> modelProvider, Provider<LayoutHolder.LayoutView> rootViewProvider, 
                                                Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, 
                                                Provider<AccountManager> preferencesProvider, Provider<Navigator> configProvider) {
        // Construction only stores the providers; none of them is called until a presenter is
        // requested.
        return new FormPresenterFactory(modelProvider, rootViewProvider, repositoryProvider, applicationProvider, preferencesProvider, configProvider);
    }

}
