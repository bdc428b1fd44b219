/*
 * Dagger factory for the view binding of ActivityModule2; get asks the module every time and keeps
 * no copy of its own.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MapQueryContract2.View2 that ActivityModule2 was constructed with.
 */
public final class ActivityModule2_View2Factory implements Factory<MapQueryContract2.View2> {
    private final ActivityModule2 module;

    public ActivityModule2_View2Factory(ActivityModule2 module) {
        this.module = module;
    }

    @Override
    public MapQueryContract2.View2 get() {
        // Fails with a NullPointerException if the module was built with a null view.
        return Preconditions.checkNotNull(module.view2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapQueryContract2.View2> create(ActivityModule2 module) {
        return new ActivityModule2_View2Factory(module);
    }
}
