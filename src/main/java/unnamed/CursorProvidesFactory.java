/*
 * Turns CursorModule.provideModel into a factory: the CursorSource comes from the provider and
 * leaves typed as the CursorHolder.Model interface.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model through CursorModule from the CursorSource provider, asked on every get().
 */
public final class CursorProvidesFactory implements Factory<CursorHolder.Model> {
    private final CursorModule module;

    private final Provider<CursorSource> sourceProvider;

    public CursorProvidesFactory(CursorModule module, Provider<CursorSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public CursorHolder.Model get() {
        // provideModel returns its argument unchanged, so each get() yields whatever the source
        // provider gives. The null check fails only when that provider returns null.
        return Preconditions.checkNotNull(module.provideModel(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CursorHolder.Model> create(CursorModule module, Provider<CursorSource> sourceProvider) {
        return new CursorProvidesFactory(module, sourceProvider);
    }
}
