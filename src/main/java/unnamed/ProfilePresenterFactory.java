/*
 * Builds ProfilePresenter instances for Dagger from six providers, one for each constructor
 * argument, with the model and view typed by AccountTotalRevenueContract. get delegates to
 * createPresenter, which reads each provider and constructs a new presenter on every call, so this
 * factory keeps no instance. newInstance is the static way to wrap the same providers.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProfilePresenterFactory implements Factory {
    private final Provider<AccountTotalRevenueContract.Model> modelProvider;
    private final Provider<AccountTotalRevenueContract.View2> viewProvider;
    private final Provider<DataManager> serviceProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppPreferences> cacheProvider;
    private final Provider<Navigator> userProvider;
    /**
     * Only stores the providers; no dependency is resolved until createPresenter is called.
     */
    public ProfilePresenterFactory(Provider<AccountTotalRevenueContract.Model> modelProvider, Provider<AccountTotalRevenueContract.View2> viewProvider
            , Provider<DataManager> serviceProvider, Provider<Application> applicationProvider
            , Provider<AppPreferences> cacheProvider, Provider<Navigator> userProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
        this.userProvider = userProvider;
    }

    /**
     * Raw override of Factory that returns the same presenter as createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Reads the providers in constructor order: model, view, data manager, application,
     * preferences, navigator. Whether the objects are shared depends on the providers.
     */
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(modelProvider.get(), viewProvider.get(), serviceProvider.get(), applicationProvider.get(), cacheProvider.get(), userProvider.get()
        );
    }


    /**
     * Returns the factory as Factory<ProfilePresenter>, although the class implements the raw
     * Factory type.
     */
    public static Factory<ProfilePresenter> newInstance(Provider<AccountTotalRevenueContract.Model> modelProvider, Provider<AccountTotalRevenueContract.View2> viewProvider
            , Provider<DataManager> serviceProvider, Provider<Application> applicationProvider
            , Provider<AppPreferences> cacheProvider, Provider<Navigator> userProvider) {
        return new ProfilePresenterFactory(modelProvider, viewProvider,
                serviceProvider, applicationProvider, cacheProvider, userProvider
        );
    }
}
