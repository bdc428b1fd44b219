/*
 * Builds InvoicePresenter instances for Dagger from six providers, with types matching the
 * presenter's constructor, including DataRepository and AccountManager. get delegates to
 * createPresenter, which reads each provider and constructs a new presenter on every call, so the
 * factory itself caches nothing. newInstance is the static way to wrap the same providers.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InvoicePresenterFactory implements Factory {
    private final Provider<InvoiceContract.Model> modelProvider;

    private final Provider<InvoiceContract.View2> viewProvider;

    private final Provider<DataRepository> serviceProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AccountManager> cacheProvider;

    private final Provider<Navigator> userProvider;


    /**
     * Stores the providers as given; nothing is resolved at construction time.
     */
    public InvoicePresenterFactory(Provider<InvoiceContract.Model> modelProvider
            , Provider<InvoiceContract.View2> viewProvider
            , Provider<DataRepository> serviceProvider, Provider<Application> applicationProvider
            , Provider<AccountManager> cacheProvider, Provider<Navigator> userProvider) {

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
     * Each call reads all six providers in constructor order and returns a new InvoicePresenter.
     * Any sharing of the supplied objects is up to the providers.
     */
    public InvoicePresenter createPresenter() {
        return new InvoicePresenter(modelProvider.get(), viewProvider.get(), serviceProvider.get(), applicationProvider.get(), cacheProvider.get(), userProvider.get()
        );
    }


    /**
     * Returns the factory typed as Factory<InvoicePresenter>, while the class implements the raw
     * Factory type.
     */
    public static Factory<InvoicePresenter> newInstance(Provider<InvoiceContract.Model> modelProvider
            , Provider<InvoiceContract.View2> viewProvider
            , Provider<DataRepository> serviceProvider, Provider<Application> applicationProvider
            , Provider<AccountManager> cacheProvider, Provider<Navigator> userProvider) {
        return new InvoicePresenterFactory(modelProvider, viewProvider,
                serviceProvider, applicationProvider, cacheProvider, userProvider
        );
    }
}
