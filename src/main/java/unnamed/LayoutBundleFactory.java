/*
 * Adapts LayoutModule.provideView to Dagger's Factory interface so the feedback view can be
 * injected.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in LayoutModule, the same object on every get().
 */
public final class LayoutBundleFactory implements Factory<LayoutHolder.LayoutView> {
    private final LayoutModule module;

    public LayoutBundleFactory(LayoutModule module) {
        this.module = module;
    }

    @Override
    public LayoutHolder.LayoutView get() {
        // Throws NullPointerException with this message if LayoutModule was constructed with a
        // null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LayoutHolder.LayoutView> create(LayoutModule module) {
        return new LayoutBundleFactory(module);
    }
}
