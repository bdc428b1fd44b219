/*
 * Dagger factory that makes a new ListPresenter2 on each get or create call from six providers,
 * reading each once and passing the values in constructor order. The query model and query view
 * come first. The static create only wraps the providers. The factory holds no presenter, so
 * activity-scoped reuse depends on whatever wraps it.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListPresenterFactory2 implements Factory<ListPresenter2> {
    /**
     * The model and view providers use QueryHolder's types, matching ListPresenter2's base class
     * parameters.
     */
    private final Provider<QueryHolder.QueryModel> modelProvider;
    private final Provider<QueryHolder.QueryView> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> prefsProvider;
    private final Provider<Navigator> configProvider;

    public ListPresenterFactory2(Provider<QueryHolder.QueryModel> modelProvider, Provider<QueryHolder.QueryView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    /**
     * Delegating to create keeps a single place where ListPresenter2 is constructed.
     */
    @Override
    public ListPresenter2 get() {
        return create();
    }

    public ListPresenter2 create() {
        // The provider values are passed positionally, so their order must follow the
        // ListPresenter2 constructor exactly.
        return new ListPresenter2(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), prefsProvider.get(), configProvider.get());
    }

    /**
     * This returns an unconnected factory; no provider runs until a presenter is requested.
     */
    public static Factory<ListPresenter2> create(Provider<QueryHolder.QueryModel> modelProvider, Provider<QueryHolder.QueryView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        return new ListPresenterFactory2(modelProvider, viewProvider, dataManagerProvider, applicationProvider, prefsProvider, configProvider);
    }
}
