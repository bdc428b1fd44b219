/*
 * Adapts LayoutModule.provideModel to Dagger's Factory interface, exposing a LayoutSource as
 * LayoutHolder.LayoutModel. The module only upcasts, so the injected object is exactly the one
 * sourceProvider returns.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model through LayoutModule from the LayoutSource provider, asked on every get().
 */
public final class LayoutProvidesFactory implements Factory<LayoutHolder.LayoutModel> {
    private final LayoutModule module;

    private final Provider<LayoutSource> sourceProvider;

    public LayoutProvidesFactory(LayoutModule module, Provider<LayoutSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public LayoutHolder.LayoutModel get() {
        // The source is resolved before the module call. A null from either step ends in
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LayoutHolder.LayoutModel> create(LayoutModule module, Provider<LayoutSource> sourceProvider) {
        return new LayoutProvidesFactory(module, sourceProvider);
    }
}
