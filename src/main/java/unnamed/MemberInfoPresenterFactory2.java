/*
 * Dagger factory for MemberInfoPresenter2. It holds six providers and, on every get, builds a
 * fresh presenter from one value of each. Providers are passed to the presenter constructor by
 * position, so the declaration order here must follow the presenter's parameter list. No instance
 * is kept between calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Every get produces a new presenter. The factory itself never reuses one.
 */
public final class MemberInfoPresenterFactory2 implements Factory<MemberInfoPresenter2> {
    private final Provider<MineApiBundle15.MemberInfoModel> modelProvider;

    private final Provider<MineApiBundle15.MemberInfoView> viewProvider;

    private final Provider<DataManager> repositoryProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<Navigator> analyticsProvider;

    public MemberInfoPresenterFactory2(Provider<MineApiBundle15.MemberInfoModel> modelProvider, Provider<MineApiBundle15.MemberInfoView> viewProvider, Provider<DataManager> repositoryProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<Navigator> analyticsProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Forwards to newInstance, so every provider is queried again on each call.
     */
    @Override
    public MemberInfoPresenter2 get() {
        return newInstance();
    }

    public MemberInfoPresenter2 newInstance() {
        return new MemberInfoPresenter2(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), analyticsProvider.get());
    }

    /**
     * Static creation method that only wraps the constructor. Null providers are not rejected here
     * and only fail at get.
     */
    public static Factory<MemberInfoPresenter2> create(Provider<MineApiBundle15.MemberInfoModel> modelProvider, Provider<MineApiBundle15.MemberInfoView> viewProvider, Provider<DataManager> repositoryProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<Navigator> analyticsProvider) {
        return new MemberInfoPresenterFactory2(modelProvider, viewProvider, repositoryProvider, applicationProvider, preferencesProvider, analyticsProvider);
    }
}
