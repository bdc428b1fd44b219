/*
 * Dagger factory for IssueRemoteModel. It stores four providers, and each get pulls one value from
 * every provider and passes them to the constructor as ServiceContainer, AppPreferences, Gson,
 * Application. Nothing is cached here, so each get creates a new model.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class IssueRemoteModelFactory implements Factory<IssueRemoteModel> {
    private final Provider<ServiceContainer> presenterProvider;
    private final Provider<AppPreferences> modelProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public IssueRemoteModelFactory(Provider<ServiceContainer> presenterProvider, Provider<AppPreferences> modelProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.presenterProvider = presenterProvider;
        this.modelProvider = modelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public IssueRemoteModel get() {
        // A failure in any of the four provider gets propagates out of this call before the model
        // is constructed.
        return new IssueRemoteModel(this.presenterProvider.get(), this.modelProvider.get(), this.gsonProvider.get(), this.applicationProvider.get());
    }

    /**
     * Static shorthand that takes the providers in the same order as the constructor.
     */
    public static Factory<IssueRemoteModel> create(Provider<ServiceContainer> presenterProvider, Provider<AppPreferences> modelProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new IssueRemoteModelFactory(presenterProvider, modelProvider, gsonProvider, applicationProvider);
    }
}
