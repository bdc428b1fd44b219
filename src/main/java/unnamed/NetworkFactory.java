/*
 * Dagger factory that returns the MemberView held by a NetworkModule, either through get and
 * provide or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkFactory implements Factory<MineApiBundle10.MemberView> {
    private final NetworkModule module;

    public NetworkFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle10.MemberView get() {
        return provide();
    }

    public MineApiBundle10.MemberView provide() {
        // A null view in the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle10.MemberView> create(NetworkModule module) {
        return new NetworkFactory(module);
    }

    /**
     * Proxies {@link NetworkModule#getValue}.
     */
    public static MineApiBundle10.MemberView provideStatic(NetworkModule instance) {
        // Returns the module's value as is; this route does no null check.
        return instance.getValue();
    }
}
