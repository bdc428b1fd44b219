/*
 * Dagger factory that builds a new CouponPresenter on every request from six stored providers. get
 * delegates to create, which calls each provider once and passes the values in the constructor's
 * parameter order. The static create just wraps the providers. The providers for the data manager
 * and preferences are typed DataManager and AppPreferences, matching the CouponPresenter
 * constructor rather than the other presenters.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
    private final Provider<CouponHolder.CouponModel> modelProvider;
    private final Provider<CouponHolder.CouponView> viewProvider;
    /**
     * These two provider types must stay in step with the CouponPresenter constructor, or the call
     * in create will not compile.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<Navigator> configProvider;

    public CouponPresenterFactory(Provider<CouponHolder.CouponModel> modelProvider, Provider<CouponHolder.CouponView> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppPreferences> prefsProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    /**
     * get has no caching; each call returns a new presenter built by create.
     */
    @Override
    public CouponPresenter get() {
        return create();
    }

    public CouponPresenter create() {
        // The arguments are model, view, data manager, application, preferences, navigator, in the
        // order the constructor declares them.
        return new CouponPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), prefsProvider.get(), configProvider.get());
    }

    /**
     * This builds the factory only; no provider is read until a presenter is requested.
     */
    public static Factory<CouponPresenter> create(Provider<CouponHolder.CouponModel> modelProvider, Provider<CouponHolder.CouponView> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppPreferences> prefsProvider, Provider<Navigator> configProvider) {
        return new CouponPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, prefsProvider, configProvider);
    }
}
