/*
 * Dagger factory for RecordListPresenter. It stores six providers and builds a new presenter from
 * one value of each on every get. newInstance passes the providers by position, so their order
 * here must stay aligned with the presenter constructor. Nothing is cached between calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get call returns a separate presenter.
 */
public final class RecordListPresenterFactory implements Factory<RecordListPresenter> {
    private final Provider<MineApiBundle16.RecordListModel> modelProvider;

    private final Provider<MineApiBundle16.RecordListView> viewProvider;

    private final Provider<DataManager> repositoryProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<Navigator> analyticsProvider;

    public RecordListPresenterFactory(Provider<MineApiBundle16.RecordListModel> modelProvider, Provider<MineApiBundle16.RecordListView> viewProvider, Provider<DataManager> repositoryProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<Navigator> analyticsProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Forwards to newInstance, so each provider is queried again.
     */
    @Override
    public RecordListPresenter get() {
        return newInstance();
    }

    public RecordListPresenter newInstance() {
        return new RecordListPresenter(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), analyticsProvider.get());
    }

    /**
     * Static wrapper around the constructor. It does not validate the providers, so a null one
     * fails only at get.
     */
    public static Factory<RecordListPresenter> create(Provider<MineApiBundle16.RecordListModel> modelProvider, Provider<MineApiBundle16.RecordListView> viewProvider, Provider<DataManager> repositoryProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<Navigator> analyticsProvider) {
        return new RecordListPresenterFactory(modelProvider, viewProvider, repositoryProvider, applicationProvider, preferencesProvider, analyticsProvider);
    }
}
