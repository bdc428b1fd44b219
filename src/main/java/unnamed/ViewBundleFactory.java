/*
 * Dagger factory for the device screen's view: get() reads it from ViewModule.provideView, and
 * checkNotNull throws a NullPointerException with the given message if the module was built with a
 * null view.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in ViewModule, the same object on every get().
 */
public final class ViewBundleFactory implements Factory<ViewHolder.View> {
    private final ViewModule module;

    public ViewBundleFactory(ViewModule module) {
        this.module = module;
    }

    @Override
    public ViewHolder.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewHolder.View> create(ViewModule module) {
        return new ViewBundleFactory(module);
    }
}
