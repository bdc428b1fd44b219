/*
 * Dagger factory that gives out the MineApiCallbacks09 held by a CacheModule, either from an
 * instance through get and provide or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<MineApiBundle09.MineApiCallbacks09> {
    private final CacheModule module;

    public CacheFactory(CacheModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle09.MineApiCallbacks09 get() {
        return provide();
    }

    public MineApiBundle09.MineApiCallbacks09 provide() {
        // Throws NullPointerException with this message if the module returns null, as it does
        // when it was constructed with null.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle09.MineApiCallbacks09> create(CacheModule module) {
        return new CacheFactory(module);
    }

    /**
     * Proxies {@link CacheModule#getValue}.
     */
    public static MineApiBundle09.MineApiCallbacks09 provideStatic(CacheModule instance) {
        // Returns whatever the module holds, null included, because it skips the check in provide.
        return instance.getValue();
    }
}
