/*
 * Dagger factory that returns the view held by a ThemeModule. get() throws a NullPointerException
 * with the message shown when provideView() gives null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in ThemeModule, the same object on every get().
 */
public final class ThemeBundleFactory implements Factory<ThemeHolder.ThemeView> {
    private final ThemeModule module;

    public ThemeBundleFactory(ThemeModule module) {
        this.module = module;
    }

    @Override
    public ThemeHolder.ThemeView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ThemeHolder.ThemeView> create(ThemeModule module) {
        return new ThemeBundleFactory(module);
    }
}
