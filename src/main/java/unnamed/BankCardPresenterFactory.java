/*
 * Builds BankCardPresenter instances for Dagger from six providers, one per constructor argument.
 * Nothing is cached here: each createPresenter call, and so each get call, asks every provider for
 * a value and constructs a new presenter. newInstance is a static shortcut that wraps the same six
 * providers in a new factory.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BankCardPresenterFactory implements Factory {
    private final Provider<BankCardContract.Model> modelProvider;
    private final Provider<BankCardContract.View2> viewProvider;
    private final Provider<DataManager> serviceProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppPreferences> cacheProvider;
    private final Provider<Navigator> userProvider;
    /**
     * Only stores the providers; no dependency is resolved until createPresenter runs.
     */
    public BankCardPresenterFactory(Provider<BankCardContract.Model> modelProvider, Provider<BankCardContract.View2> viewProvider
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
     * Provider values are read in the constructor's parameter order: model, view, service,
     * application, preferences, navigator. Whether a provider hands back a shared or a fresh
     * object is decided by that provider, not by this factory.
     */
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter(modelProvider.get(), viewProvider.get(), serviceProvider.get(), applicationProvider.get(), cacheProvider.get(), userProvider.get()
        );
    }


    /**
     * Gives callers a factory typed as Factory<BankCardPresenter>, although the class itself
     * implements the raw Factory type.
     */
    public static Factory<BankCardPresenter> newInstance(Provider<BankCardContract.Model> modelProvider, Provider<BankCardContract.View2> viewProvider
            , Provider<DataManager> serviceProvider, Provider<Application> applicationProvider
            , Provider<AppPreferences> cacheProvider, Provider<Navigator> userProvider) {
        return new BankCardPresenterFactory(modelProvider, viewProvider,
                serviceProvider, applicationProvider, cacheProvider, userProvider
        );
    }
}
