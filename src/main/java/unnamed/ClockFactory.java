/*
 * Dagger factory that returns the WithdrawView held by a ClockModule, either through get and
 * provide or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<MineApiBundle18.WithdrawView> {
    private final ClockModule module;

    public ClockFactory(ClockModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle18.WithdrawView get() {
        return provide();
    }

    public MineApiBundle18.WithdrawView provide() {
        // A null view in the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle18.WithdrawView> create(ClockModule module) {
        return new ClockFactory(module);
    }

    /**
     * Proxies {@link ClockModule#getValue}.
     */
    public static MineApiBundle18.WithdrawView provideStatic(ClockModule instance) {
        // Reads the module's value directly and skips the null check that provide applies.
        return instance.getValue();
    }
}
