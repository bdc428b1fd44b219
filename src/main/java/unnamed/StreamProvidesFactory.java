/*
 * Dagger factory for the edit-listing model. get() takes a StreamSource from the provider and
 * hands it to StreamModule.provideModel, which returns that same object as the Model. How many
 * models exist therefore follows from the provider passed in.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model through StreamModule from the StreamSource provider, asked on every get().
 */
public final class StreamProvidesFactory implements Factory<StreamHolder.Model> {
    private final StreamModule module;

    private final Provider<StreamSource> sourceProvider;

    public StreamProvidesFactory(StreamModule module, Provider<StreamSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public StreamHolder.Model get() {
        // provideModel returns its argument, so this check fails only when the provider yields
        // null.
        return Preconditions.checkNotNull(module.provideModel(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StreamHolder.Model> create(StreamModule module, Provider<StreamSource> sourceProvider) {
        return new StreamProvidesFactory(module, sourceProvider);
    }
}
