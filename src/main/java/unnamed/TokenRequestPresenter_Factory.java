/*
 * Creates a new TokenRequestPresenter on each get(), feeding it the service container, app
 * preferences, Gson and Application from four providers. The static create() builds the factory,
 * and get() forwards to provideInstance(), which asks every provider once and then runs the
 * constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TokenRequestPresenter_Factory implements Factory<TokenRequestPresenter> {

    /**
     * These are final and set once, and nothing else is stored, so the factory caches no
     * presenter.
     */
    private final Provider<ServiceContainer> modelProvider;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public TokenRequestPresenter_Factory(Provider<ServiceContainer> modelProvider,
                                         Provider<AppPreferences> dataManagerProvider,
                                         Provider<Gson> gsonProvider,
                                         Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TokenRequestPresenter get() {
        return provideInstance();
    }

    public TokenRequestPresenter provideInstance() {
        // Providers are read in constructor order, model first and Application last. A throwing
        // provider stops the build, and its exception leaves get().
        return new TokenRequestPresenter(modelProvider.get(), dataManagerProvider.get(),
                gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<TokenRequestPresenter> create(Provider<ServiceContainer> modelProvider,
                                                        Provider<AppPreferences> dataManagerProvider,
                                                        Provider<Gson> gsonProvider,
                                                        Provider<Application> applicationProvider) {
        return new TokenRequestPresenter_Factory(modelProvider,
                dataManagerProvider, gsonProvider, applicationProvider);
    }
}
