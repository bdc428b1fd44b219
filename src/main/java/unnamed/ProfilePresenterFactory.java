package unnamed;

import android.app.Application;

import javax.inject.Provider;

/**
 * Builds a ProfilePresenter from six providers. Every call asks each provider again and creates a
 * new presenter.
 */
public final class ProfilePresenterFactory implements DependencyFactory {
    private final Provider<ProfileContract.Model> modelProvider;
    private final Provider<ProfileContract.View2> viewProvider;
    private final Provider<DataRepository> serviceProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<CacheHelper> cacheProvider;
    private final Provider<UserHelper> userProvider;
    public ProfilePresenterFactory(Provider<ProfileContract.Model> modelProvider, Provider<ProfileContract.View2> viewProvider
            , Provider<DataRepository> serviceProvider, Provider<Application> applicationProvider
            , Provider<CacheHelper> cacheProvider, Provider<UserHelper> userProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
        this.userProvider = userProvider;
    }

    /**
     * Raw override of DependencyFactory that returns the same presenter as createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public ProfilePresenter createPresenter() {
        // Argument order must match the constructor: model, view, repository, application, cache,
        // user.
        return new ProfilePresenter(modelProvider.get(), viewProvider.get(), serviceProvider.get(), applicationProvider.get(), cacheProvider.get(), userProvider.get()
        );
    }


    /**
     * Wraps the providers without calling any of them; nothing is built until get.
     */
    public static DependencyFactory<ProfilePresenter> newInstance(Provider<ProfileContract.Model> modelProvider, Provider<ProfileContract.View2> viewProvider
            , Provider<DataRepository> serviceProvider, Provider<Application> applicationProvider
            , Provider<CacheHelper> cacheProvider, Provider<UserHelper> userProvider) {
        return new ProfilePresenterFactory(modelProvider, viewProvider,
                serviceProvider, applicationProvider, cacheProvider, userProvider
        );
    }
}
