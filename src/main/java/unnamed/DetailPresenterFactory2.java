/*
 * Builds DetailPresenter2 instances from six javax.inject providers, one per constructor argument.
 * The static create method wraps the providers in a new factory. get() and createPresenter() then
 * call each provider's get() once, in the constructor's argument order, and construct a new
 * presenter. No instance is kept, so every get() call returns a fresh DetailPresenter2. Any
 * single-instance behaviour has to come from whatever holds this factory.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The class implements the raw Factory type, which is why get() returns Object. Callers that
 * obtain it through create() see it as Factory<DetailPresenter2>.
 */
public final class DetailPresenterFactory2 implements Factory {
    private final Provider<RecordHolder.RecordModel> modelProvider;
    private final Provider<RecordHolder.RecordView> rootViewProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<Navigator> configProvider;

    // Provider entry point; delegates to createPresenter().
    @Override
    public Object get() {
        // No caching happens here; each call resolves all six providers again.
        return createPresenter();
    }

    public DetailPresenterFactory2(Provider<RecordHolder.RecordModel> modelProvider, Provider<RecordHolder.RecordView> rootViewProvider,
                                   Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, 
                                   Provider<AppPreferences> preferencesProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
    }

    public DetailPresenter2 createPresenter() {
        // Provider values are fetched in the order the DetailPresenter2 constructor declares its
        // parameters. The fifth is the AppPreferences provider and the sixth is the Navigator
        // provider.
        return new DetailPresenter2(modelProvider.get(), rootViewProvider.get(),
                repositoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), configProvider.get());
    }

    public static Factory<DetailPresenter2> create(Provider<RecordHolder.RecordModel> modelProvider, Provider<RecordHolder.RecordView> rootViewProvider, 
                                                   Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, 
                                                   Provider<AppPreferences> preferencesProvider, Provider<Navigator> configProvider) {
        // The providers are stored as given and are not called until get() or createPresenter()
        // runs.
        return new DetailPresenterFactory2(modelProvider, rootViewProvider, repositoryProvider, applicationProvider, preferencesProvider, configProvider);
    }

}
