/*
 * Dagger factory for OrderModel: each call fetches a ToppingRepository from the provider and
 * passes it through TokenModule2.adapt, which returns that same object as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenWithProviderFactory implements Factory<MineApiBundle13.OrderModel> {
    private final TokenModule2 module;

    private final Provider<ToppingRepository> provider;

    public TokenWithProviderFactory(TokenModule2 module, Provider<ToppingRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle13.OrderModel get() {
        return provide();
    }

    public MineApiBundle13.OrderModel provide() {
        // The provider is consulted on every call. A null from the provider or from adapt raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle13.OrderModel> create(TokenModule2 module, Provider<ToppingRepository> provider) {
        return new TokenWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link TokenModule2#adapt}.
     */
    public static MineApiBundle13.OrderModel provideAdapted(TokenModule2 instance, ToppingRepository provider) {
        // Static route for a ToppingRepository the caller already has; it skips the null check
        // that provide applies.
        return instance.adapt(provider);
    }
}
