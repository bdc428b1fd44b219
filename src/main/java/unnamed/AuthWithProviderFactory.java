/*
 * Dagger factory for MineApiRequests12. Each call takes a TenantVipRepository from the provider
 * and passes it through AuthModule.adapt, which returns the same object typed as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthWithProviderFactory implements Factory<MineApiBundle12.MineApiRequests12> {
    private final AuthModule module;

    private final Provider<TenantVipRepository> provider;

    public AuthWithProviderFactory(AuthModule module, Provider<TenantVipRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle12.MineApiRequests12 get() {
        return provide();
    }

    public MineApiBundle12.MineApiRequests12 provide() {
        // The provider is asked on every call. A null from the provider or from adapt ends in a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle12.MineApiRequests12> create(AuthModule module, Provider<TenantVipRepository> provider) {
        return new AuthWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link AuthModule#adapt}.
     */
    public static MineApiBundle12.MineApiRequests12 provideAdapted(AuthModule instance, TenantVipRepository provider) {
        // Static route that takes a repository the caller already holds; it skips the null check
        // that provide applies.
        return instance.adapt(provider);
    }
}
