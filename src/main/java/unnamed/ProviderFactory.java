/*
 * Dagger factory that builds a new RecordPresenter2 from theme model and theme view providers and
 * four shared collaborators. get delegates to create, which reads each provider once and passes
 * the six values in the order the RecordPresenter2 constructor takes. The static create just
 * stores the providers. No instance is kept, so each call returns a new presenter.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory<RecordPresenter2> {
    /**
     * These providers use ThemeHolder's types, which must match the first two parameters of
     * RecordPresenter2's constructor.
     */
    private final Provider<ThemeHolder.ThemeModel> modelProvider;
    private final Provider<ThemeHolder.ThemeView> viewProvider;
    private final Provider<DataRepository> dataManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AccountManager> prefsProvider;
    private final Provider<Navigator> configProvider;

    public ProviderFactory(Provider<ThemeHolder.ThemeModel> modelProvider, Provider<ThemeHolder.ThemeView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    /**
     * get goes through create, so RecordPresenter2 is built in exactly one place.
     */
    @Override
    public RecordPresenter2 get() {
        return create();
    }

    public RecordPresenter2 create() {
        // The six values are passed positionally; reordering these calls would hand the wrong
        // collaborator to the constructor.
        return new RecordPresenter2(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), prefsProvider.get(), configProvider.get());
    }

    /**
     * This returns a factory without reading any provider; the first RecordPresenter2 is built on
     * a later get.
     */
    public static Factory<RecordPresenter2> create(Provider<ThemeHolder.ThemeModel> modelProvider, Provider<ThemeHolder.ThemeView> viewProvider, Provider<DataRepository> dataManagerProvider, Provider<Application> applicationProvider, Provider<AccountManager> prefsProvider, Provider<Navigator> configProvider) {
        return new ProviderFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, prefsProvider, configProvider);
    }
}
