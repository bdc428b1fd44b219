/*
 * Resolves SessionHolder.Model for the customer service screen to a SessionSource: the provider's
 * instance goes through SessionModule.provideModel, which returns it unchanged as the model type.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model through SessionModule from the SessionSource provider, asked on every get().
 */
public final class SessionProvidesFactory implements Factory<SessionHolder.Model> {
    private final SessionModule module;

    private final Provider<SessionSource> sourceProvider;

    public SessionProvidesFactory(SessionModule module, Provider<SessionSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SessionHolder.Model get() {
        // checkNotNull throws a NullPointerException with this message if the provider yields
        // null, instead of passing the null on.
        return Preconditions.checkNotNull(module.provideModel(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionHolder.Model> create(SessionModule module, Provider<SessionSource> sourceProvider) {
        return new SessionProvidesFactory(module, sourceProvider);
    }
}
