/*
 * Dagger factory that creates a new OrderPresenter2 whenever get or create is called, reading each
 * of its six providers once and passing the values in the constructor's parameter order. The event
 * model and event view go first. The static create only stores the providers. No instance is
 * cached here.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderPresenterFactory2 implements Factory<OrderPresenter2> {
    /**
     * The model and view providers carry EventHolder's types, as OrderPresenter2's base class
     * requires.
     */
    private final Provider<EventHolder.EventModel> modelProvider;
    private final Provider<EventHolder.EventView> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> prefsProvider;
    private final Provider<Navigator> configProvider;

    public OrderPresenterFactory2(Provider<EventHolder.EventModel> modelProvider, Provider<EventHolder.EventView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    /**
     * get is implemented through create, so both paths return a freshly built presenter.
     */
    @Override
    public OrderPresenter2 get() {
        return create();
    }

    public OrderPresenter2 create() {
        // The order is model, view, data repository, application, account manager, navigator; it
        // must match OrderPresenter2's constructor.
        return new OrderPresenter2(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), prefsProvider.get(), configProvider.get());
    }

    /**
     * This static method builds the factory only; the providers are first read when a presenter is
     * requested.
     */
    public static Factory<OrderPresenter2> create(Provider<EventHolder.EventModel> modelProvider, Provider<EventHolder.EventView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        return new OrderPresenterFactory2(modelProvider, viewProvider, dataManagerProvider, applicationProvider, prefsProvider, configProvider);
    }
}
