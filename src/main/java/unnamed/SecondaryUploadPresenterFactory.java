/*
 * Builds SecondaryUploadPresenter instances from six javax.inject providers matching its
 * constructor parameters. create() stores the providers in a new factory. get() forwards to
 * createPresenter(), which pulls one value from each provider and calls the constructor. Nothing
 * is cached, so each get() returns a new SecondaryUploadPresenter.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Because this class implements the raw Factory type, get() returns Object, while create() hands
 * it out as Factory<SecondaryUploadPresenter>.
 */
public final class SecondaryUploadPresenterFactory implements Factory {
    private final Provider<TokenHolder.TokenModel> modelProvider;
    private final Provider<TokenHolder.TokenView> rootViewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    /**
     * This provider supplies AppPreferences, which ends up in the presenter's preferences field.
     */
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<Navigator> configProvider;

    // Provider entry point; delegates to createPresenter().
    @Override
    public Object get() {
        // Each call resolves all six providers again and builds a separate presenter.
        return createPresenter();
    }

    public SecondaryUploadPresenterFactory(Provider<TokenHolder.TokenModel> modelProvider, Provider<TokenHolder.TokenView> rootViewProvider,
                                           Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, 
                                           Provider<AppPreferences> preferencesProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
    }

    public SecondaryUploadPresenter createPresenter() {
        // Provider values are passed in constructor order: model, view, repository, application,
        // AppPreferences, Navigator.
        return new SecondaryUploadPresenter(modelProvider.get(), rootViewProvider.get(),
                repositoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), configProvider.get());
    }

    public static Factory<SecondaryUploadPresenter> create(Provider<TokenHolder.TokenModel> modelProvider, Provider<TokenHolder.TokenView> rootViewProvider,
                                                           Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, 
                                                           Provider<AppPreferences> preferencesProvider, Provider<Navigator> configProvider) {
        // Only the providers are captured here, and they are not called until a presenter is
        // requested.
        return new SecondaryUploadPresenterFactory(modelProvider, rootViewProvider, repositoryProvider, applicationProvider, preferencesProvider, configProvider);
    }

}
