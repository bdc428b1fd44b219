/*
 * Dagger factory that gives out the MineApiCallbacks12 value stored in an AuthModule. It offers
 * two routes: an instance route through get and provide, and a static route through provideStatic.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthFactory implements Factory<MineApiBundle12.MineApiCallbacks12> {
    private final AuthModule module;

    public AuthFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle12.MineApiCallbacks12 get() {
        return provide();
    }

    public MineApiBundle12.MineApiCallbacks12 provide() {
        // Throws NullPointerException with this message when the module holds null, for example
        // when the module was built with a null value.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle12.MineApiCallbacks12> create(AuthModule module) {
        return new AuthFactory(module);
    }

    /**
     * Proxies {@link AuthModule#getValue}.
     */
    public static MineApiBundle12.MineApiCallbacks12 provideStatic(AuthModule instance) {
        // Returns the module's value directly, without the null check that provide applies.
        return instance.getValue();
    }
}
