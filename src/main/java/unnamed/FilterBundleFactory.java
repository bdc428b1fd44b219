/*
 * Adapts FilterModule's provideView to Dagger's Factory type. It caches nothing itself, and a null
 * view from the module throws NullPointerException rather than reaching the presenter.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in FilterModule, the same object on every get().
 */
public final class FilterBundleFactory implements Factory<FilterHolder.FilterView> {
    private final FilterModule module;

    public FilterBundleFactory(FilterModule module) {
        this.module = module;
    }

    @Override
    public FilterHolder.FilterView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used when wiring a component; same as calling the constructor.
     */
    public static Factory<FilterHolder.FilterView> create(FilterModule module) {
        return new FilterBundleFactory(module);
    }
}
