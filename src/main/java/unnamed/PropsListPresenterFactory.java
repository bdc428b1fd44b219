/*
 * Dagger factory for PropsListPresenter. It keeps six providers and, on every get, constructs a
 * fresh presenter from one value of each. The arguments are passed by position, so the provider
 * order must stay identical to the presenter constructor's parameter order. No presenter is cached
 * here.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Two get calls return two distinct presenters.
 */
public final class PropsListPresenterFactory implements Factory<PropsListPresenter> {
    private final Provider<MineApiBundle14.PropsListModel> modelProvider;

    private final Provider<MineApiBundle14.PropsListView> viewProvider;

    private final Provider<DataRepository> repositoryProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AccountManager> preferencesProvider;

    private final Provider<Navigator> analyticsProvider;

    public PropsListPresenterFactory(Provider<MineApiBundle14.PropsListModel> modelProvider, Provider<MineApiBundle14.PropsListView> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> preferencesProvider, Provider<Navigator> analyticsProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Simply forwards to newInstance, so every provider is asked again.
     */
    @Override
    public PropsListPresenter get() {
        return newInstance();
    }

    public PropsListPresenter newInstance() {
        return new PropsListPresenter(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), analyticsProvider.get());
    }

    /**
     * Static creation method that only calls the constructor. Providers are not validated, so a
     * null one fails at get.
     */
    public static Factory<PropsListPresenter> create(Provider<MineApiBundle14.PropsListModel> modelProvider, Provider<MineApiBundle14.PropsListView> viewProvider, Provider<DataRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AccountManager> preferencesProvider, Provider<Navigator> analyticsProvider) {
        return new PropsListPresenterFactory(modelProvider, viewProvider, repositoryProvider, applicationProvider, preferencesProvider, analyticsProvider);
    }
}
