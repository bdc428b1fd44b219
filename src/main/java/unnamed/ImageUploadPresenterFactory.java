package unnamed;

import android.app.Application;

import javax.inject.Provider;

/**
 * Builds ImageUploadPresenter instances from six providers. It holds only the providers, never a
 * presenter.
 */
public final class ImageUploadPresenterFactory implements dbl {
    private final Provider<IssueContract.IssueModel> modelProvider;
    private final Provider<IssueContract.IssueView> rootViewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<btg> preferencesProvider;
    private final Provider<Config> configProvider;

    // Provider entry point; delegates to createPresenter().
    @Override
    public Object b() {
        return createPresenter();
    }

    public ImageUploadPresenterFactory(Provider<IssueContract.IssueModel> modelProvider, Provider<IssueContract.IssueView> rootViewProvider,
                                       Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider,
                                       Provider<btg> preferencesProvider, Provider<Config> configProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
    }

    /**
     * Each call reads every provider and builds a new presenter. Whether dependencies are shared
     * between presenters depends on the providers. Argument order must match the presenter
     * constructor.
     */
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(modelProvider.b(), rootViewProvider.b(),
                repositoryProvider.b(), applicationProvider.b(), preferencesProvider.b(), configProvider.b());
    }

    /**
     * Static helper equivalent to the constructor. It returns the factory under the dbl type.
     */
    public static dbl<ImageUploadPresenter> create(Provider<IssueContract.IssueModel> modelProvider, Provider<IssueContract.IssueView> rootViewProvider,
                                                       Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, 
                                                       Provider<btg> preferencesProvider, Provider<Config> configProvider) {
        return new ImageUploadPresenterFactory(modelProvider, rootViewProvider, repositoryProvider, applicationProvider, preferencesProvider,configProvider);
    }

}
