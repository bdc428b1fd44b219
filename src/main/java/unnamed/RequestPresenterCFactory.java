/*
 * Dagger factory for RequestPresenterC. It stores providers for the four constructor arguments and
 * constructs a new presenter from freshly fetched values on each get call.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RequestPresenterCFactory implements Factory<RequestPresenterC> {
    private final Provider<ServiceContainer> apiServiceProvider;

    private final Provider<AppPreferences> repositoryProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public RequestPresenterCFactory(Provider<ServiceContainer> apiServiceProvider, Provider<AppPreferences> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RequestPresenterC get() {
        // Providers are read in constructor order, and no instance is kept between calls.
        return new RequestPresenterC(apiServiceProvider.get(), repositoryProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<RequestPresenterC> create(Provider<ServiceContainer> apiServiceProvider, Provider<AppPreferences> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Static creator that wraps the providers without calling any of them.
        return new RequestPresenterCFactory(apiServiceProvider, repositoryProvider, gsonProvider, applicationProvider);
    }
}
