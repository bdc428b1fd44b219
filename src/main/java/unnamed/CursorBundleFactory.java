/*
 * Exposes CursorModule's view as a Dagger factory, so a component can wire it like any other
 * dependency.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in CursorModule, the same object on every get().
 */
public final class CursorBundleFactory implements Factory<CursorHolder.View> {
    private final CursorModule module;

    public CursorBundleFactory(CursorModule module) {
        this.module = module;
    }

    @Override
    public CursorHolder.View get() {
        // CursorModule accepts a null view in its constructor; that null surfaces here as a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CursorHolder.View> create(CursorModule module) {
        return new CursorBundleFactory(module);
    }
}
