/*
 * Dagger factory for the device screen's model, handed out as the ViewHolder.Model interface.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model through ViewModule from the ViewSource provider, asked on every get().
 */
public final class ViewProvidesFactory implements Factory<ViewHolder.Model> {
    private final ViewModule module;

    private final Provider<ViewSource> sourceProvider;

    public ViewProvidesFactory(ViewModule module, Provider<ViewSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ViewHolder.Model get() {
        // provideModel returns its argument unchanged, so whether each get() yields the same
        // ViewSource depends on sourceProvider; a null from it fails here with a
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewHolder.Model> create(ViewModule module, Provider<ViewSource> sourceProvider) {
        return new ViewProvidesFactory(module, sourceProvider);
    }
}
