/*
 * Dagger factory for SettingsPresenter. It holds four providers, and on each get() it asks every
 * one of them for a value and passes the four results to the SettingsPresenter constructor, so
 * each call yields a separate presenter.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new SettingsPresenter on every get(); the component caches it.
 */
public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
    /**
     * Each provider is asked again on every get(). Whether two presenters share one
     * ServiceContainer, AppPreferences, Gson or Application depends only on the providers given
     * here.
     */
    private final Provider<ServiceContainer> serviceContainerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SettingsPresenterFactory(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceContainerProvider = serviceContainerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SettingsPresenter get() {
        // The providers are asked in constructor-argument order, and their results are passed
        // straight through.
        return new SettingsPresenter(serviceContainerProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<SettingsPresenter> create(Provider<ServiceContainer> serviceContainerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SettingsPresenterFactory(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);
    }
}
