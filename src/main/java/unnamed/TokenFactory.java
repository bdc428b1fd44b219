/*
 * Dagger factory that returns the OrderView held by a TokenModule2, either through get and provide
 * or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenFactory implements Factory<MineApiBundle13.OrderView> {
    private final TokenModule2 module;

    public TokenFactory(TokenModule2 module) {
        this.module = module;
    }

    @Override
    public MineApiBundle13.OrderView get() {
        return provide();
    }

    public MineApiBundle13.OrderView provide() {
        // Throws NullPointerException with this message when the module was built with a null
        // view.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle13.OrderView> create(TokenModule2 module) {
        return new TokenFactory(module);
    }

    /**
     * Proxies {@link TokenModule2#getValue}.
     */
    public static MineApiBundle13.OrderView provideStatic(TokenModule2 instance) {
        // Returns the module's value directly; no null check is made on this route.
        return instance.getValue();
    }
}
