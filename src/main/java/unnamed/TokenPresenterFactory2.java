/*
 * Dagger factory for TokenPresenter2. It keeps providers for the four constructor arguments and
 * creates a new presenter from fresh provider values on every get call.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TokenPresenterFactory2 implements Factory<TokenPresenter2> {
    private final Provider<ServiceContainer> apiServiceProvider;

    private final Provider<AppPreferences> repositoryProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public TokenPresenterFactory2(Provider<ServiceContainer> apiServiceProvider, Provider<AppPreferences> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TokenPresenter2 get() {
        // Values are fetched in constructor order and nothing is cached, so each call returns a
        // separate TokenPresenter2.
        return new TokenPresenter2(apiServiceProvider.get(), repositoryProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<TokenPresenter2> create(Provider<ServiceContainer> apiServiceProvider, Provider<AppPreferences> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Static creator that only stores the providers; no lookup happens until get.
        return new TokenPresenterFactory2(apiServiceProvider, repositoryProvider, gsonProvider, applicationProvider);
    }
}
