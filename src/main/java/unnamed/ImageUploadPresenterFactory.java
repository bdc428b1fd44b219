/*
 * Builds ImageUploadPresenter instances from six javax.inject providers that line up with the
 * presenter's constructor. create() wraps the providers in a new factory. get() delegates to
 * createPresenter(), which asks each provider once for its value and constructs a new presenter.
 * Nothing is cached, so two get() calls produce two separate ImageUploadPresenter objects.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * get() returns Object because this class implements the raw Factory type; create() exposes it as
 * Factory<ImageUploadPresenter>.
 */
public final class ImageUploadPresenterFactory implements Factory {
    private final Provider<IssueContract.IssueModel> modelProvider;
    private final Provider<IssueContract.IssueView> rootViewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    /**
     * This provider supplies AccountManager, which becomes the presenter's preferences field.
     */
    private final Provider<AccountManager> preferencesProvider;
    private final Provider<Navigator> configProvider;

    // Provider entry point; delegates to createPresenter().
    @Override
    public Object get() {
        // Every call resolves the providers again and returns a new presenter.
        return createPresenter();
    }

    public ImageUploadPresenterFactory(Provider<IssueContract.IssueModel> modelProvider, Provider<IssueContract.IssueView> rootViewProvider,
                                       Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider,
                                       Provider<AccountManager> preferencesProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
    }

    public ImageUploadPresenter createPresenter() {
        // The values are passed in constructor order: model, view, repository, application,
        // AccountManager, Navigator.
        return new ImageUploadPresenter(modelProvider.get(), rootViewProvider.get(),
                repositoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), configProvider.get());
    }

    public static Factory<ImageUploadPresenter> create(Provider<IssueContract.IssueModel> modelProvider, Provider<IssueContract.IssueView> rootViewProvider,
                                                       Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, 
                                                       Provider<AccountManager> preferencesProvider, Provider<Navigator> configProvider) {
        // Only the providers are stored here; no presenter is created until get() or
        // createPresenter() is called.
        return new ImageUploadPresenterFactory(modelProvider, rootViewProvider, repositoryProvider, applicationProvider, preferencesProvider,configProvider);
    }

}
