/*
 * Dagger factory for MineApiRequests09: it obtains a ResetRepository from the provider and passes
 * it through CacheModule.adapt, which returns the same object typed as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWithProviderFactory implements Factory<MineApiBundle09.MineApiRequests09> {
    private final CacheModule module;

    private final Provider<ResetRepository> provider;

    public CacheWithProviderFactory(CacheModule module, Provider<ResetRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle09.MineApiRequests09 get() {
        return provide();
    }

    public MineApiBundle09.MineApiRequests09 provide() {
        // The provider is queried on each call. A null result from the provider or from adapt
        // raises NullPointerException with this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle09.MineApiRequests09> create(CacheModule module, Provider<ResetRepository> provider) {
        return new CacheWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link CacheModule#adapt}.
     */
    public static MineApiBundle09.MineApiRequests09 provideAdapted(CacheModule instance, ResetRepository provider) {
        // Static variant for a ResetRepository the caller already holds; unlike provide, it
        // applies no null check.
        return instance.adapt(provider);
    }
}
