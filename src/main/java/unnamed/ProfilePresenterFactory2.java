/*
 * Builds ProfilePresenter3 instances from six injected providers. newInstance wraps the providers.
 * Each get or createPresenter call reads one value from every provider and constructs a new
 * presenter. No presenter is cached, so repeated calls give separate instances. get returns Object
 * because Factory is implemented without a type argument.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProfilePresenterFactory2 implements Factory {

    /**
     * Supplies the SettingsContract.Model used by fetchProfile. The other providers match the
     * remaining constructor parameters in order.
     */
    private final Provider<SettingsContract.Model> apiProvider;
    private final Provider<SettingsContract.View2> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> schedulerProvider;
    private final Provider<Navigator> preferencesProvider;

    @Override
    public Object get() {
        // Delegates to createPresenter, so every call yields a new ProfilePresenter3.
        return createPresenter();
    }

    public ProfilePresenterFactory2(Provider<SettingsContract.Model> apiProvider,
                                         Provider<SettingsContract.View2> viewProvider,
                                         Provider<DataRepository> dataManagerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<AccountManager> schedulerProvider,
                                         Provider<Navigator> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public ProfilePresenter3 createPresenter() {
        // Reads each provider exactly once and passes the values in constructor order: model,
        // view, repository, application, account manager, navigator.
        return new ProfilePresenter3(apiProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }

    public static Factory<ProfilePresenter3> newInstance(Provider<SettingsContract.Model> apiProvider,
                                                              Provider<SettingsContract.View2> viewProvider,
                                                              Provider<DataRepository> dataManagerProvider,
                                                              Provider<Application> applicationProvider,
                                                              Provider<AccountManager> schedulerProvider,
                                                              Provider<Navigator> preferencesProvider) {
        // Returns the factory as Factory<ProfilePresenter3>, so callers get the presenter type
        // without a cast.
        return new ProfilePresenterFactory2(apiProvider, viewProvider, dataManagerProvider, applicationProvider, schedulerProvider, preferencesProvider);
    }

}
