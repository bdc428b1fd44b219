/*
 * Dagger factory that builds a new HistoryPresenter on every get(). It takes one value from each
 * of six providers and passes them to the presenter's constructor in order.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HistoryPresenterFactory2 implements Factory<HistoryPresenter> {
    /**
     * Despite its name, this field supplies the HistoryModel, which is passed first as the
     * presenter's model.
     */
    private final Provider<HistoryContract.HistoryModel> viewProvider;

    /**
     * Despite its name, this field supplies the HistoryView, which is passed second as the
     * presenter's view.
     */
    private final Provider<HistoryContract.HistoryView> modelProvider;

    private final Provider<DataManager> useCaseProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppPreferences> repositoryProvider;

    private final Provider<Navigator> schedulerProvider;

    public HistoryPresenterFactory2(Provider<HistoryContract.HistoryModel> viewProvider, Provider<HistoryContract.HistoryView> modelProvider, Provider<DataManager> useCaseProvider, Provider<Application> applicationProvider, Provider<AppPreferences> repositoryProvider, Provider<Navigator> schedulerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.useCaseProvider = useCaseProvider;
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public HistoryPresenter get() {
        return provide();
    }

    public HistoryPresenter provide() {
        // The argument order must follow the constructor: model, view, DataManager, Application,
        // AppPreferences, Navigator. No null check is applied here, unlike the module-backed
        // factories.
        return new HistoryPresenter(viewProvider.get(), modelProvider.get(), useCaseProvider.get(), applicationProvider.get(), repositoryProvider.get(), schedulerProvider.get());
    }

    public static Factory<HistoryPresenter> create(Provider<HistoryContract.HistoryModel> viewProvider, Provider<HistoryContract.HistoryView> modelProvider, Provider<DataManager> useCaseProvider, Provider<Application> applicationProvider, Provider<AppPreferences> repositoryProvider, Provider<Navigator> schedulerProvider) {
        return new HistoryPresenterFactory2(viewProvider, modelProvider, useCaseProvider, applicationProvider, repositoryProvider, schedulerProvider);
    }
}
