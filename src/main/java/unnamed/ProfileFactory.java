/*
 * Dagger factory that gives out the PropsListView stored in a ProfileModule, through get and
 * provide on an instance or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<MineApiBundle14.PropsListView> {
    private final ProfileModule module;

    public ProfileFactory(ProfileModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle14.PropsListView get() {
        return provide();
    }

    public MineApiBundle14.PropsListView provide() {
        // Throws NullPointerException with this message when the module holds a null view.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle14.PropsListView> create(ProfileModule module) {
        return new ProfileFactory(module);
    }

    /**
     * Proxies {@link ProfileModule#getValue}.
     */
    public static MineApiBundle14.PropsListView provideStatic(ProfileModule instance) {
        // Returns the module's value directly, without the null check that provide applies.
        return instance.getValue();
    }
}
