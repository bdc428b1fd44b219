/*
 * Dagger factory that returns the MineApiBundle11 MemberInfoView stored in a StorageModule,
 * through get and provide or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<MineApiBundle11.MemberInfoView> {
    private final StorageModule module;

    public StorageFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle11.MemberInfoView get() {
        return provide();
    }

    public MineApiBundle11.MemberInfoView provide() {
        // Throws NullPointerException with this message when the module holds a null view.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle11.MemberInfoView> create(StorageModule module) {
        return new StorageFactory(module);
    }

    /**
     * Proxies {@link StorageModule#getValue}.
     */
    public static MineApiBundle11.MemberInfoView provideStatic(StorageModule instance) {
        // Returns the module's value directly, without the null check that provide applies.
        return instance.getValue();
    }
}
