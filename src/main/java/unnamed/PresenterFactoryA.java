/*
 * Creates RecordRemoteModel instances for Dagger from four providers: a ServiceContainer,
 * AppPreferences, a Gson and the Application. The providers are stored at construction and read
 * only when get is called.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterFactoryA implements Factory<RecordRemoteModel> {
    private final Provider<ServiceContainer> apiServiceProvider;

    private final Provider<AppPreferences> repositoryProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public PresenterFactoryA(Provider<ServiceContainer> apiServiceProvider, Provider<AppPreferences> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RecordRemoteModel get() {
        // Provider values are read in constructor order, and none is kept, so two get calls
        // produce two distinct RecordRemoteModel objects.
        return new RecordRemoteModel(apiServiceProvider.get(), repositoryProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Stores the providers only; nothing is resolved until get.
     */
    public static Factory<RecordRemoteModel> create(Provider<ServiceContainer> apiServiceProvider, Provider<AppPreferences> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PresenterFactoryA(apiServiceProvider, repositoryProvider, gsonProvider, applicationProvider);
    }
}
