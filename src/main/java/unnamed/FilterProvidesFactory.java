/*
 * Bridges a FilterSource provider to the FilterModel interface through FilterModule's
 * provideModel, which returns the source unchanged.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model through FilterModule from the FilterSource provider, asked on every get().
 */
public final class FilterProvidesFactory implements Factory<FilterHolder.FilterModel> {
    private final FilterModule module;

    private final Provider<FilterSource> sourceProvider;

    public FilterProvidesFactory(FilterModule module, Provider<FilterSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public FilterHolder.FilterModel get() {
        // Whether each get() yields a new FilterSource depends on the provider passed in. A null
        // from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FilterHolder.FilterModel> create(FilterModule module, Provider<FilterSource> sourceProvider) {
        return new FilterProvidesFactory(module, sourceProvider);
    }
}
