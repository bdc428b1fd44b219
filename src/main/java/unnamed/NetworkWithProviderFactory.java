/*
 * Dagger factory for MemberModel: each call fetches a SetPasswordRepository from the provider and
 * passes it through NetworkModule.adapt, which returns that same object typed as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkWithProviderFactory implements Factory<MineApiBundle10.MemberModel> {
    private final NetworkModule module;

    private final Provider<SetPasswordRepository> provider;

    public NetworkWithProviderFactory(NetworkModule module, Provider<SetPasswordRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle10.MemberModel get() {
        return provide();
    }

    public MineApiBundle10.MemberModel provide() {
        // The provider is queried on each call. A null from the provider or from adapt raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle10.MemberModel> create(NetworkModule module, Provider<SetPasswordRepository> provider) {
        return new NetworkWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link NetworkModule#adapt}.
     */
    public static MineApiBundle10.MemberModel provideAdapted(NetworkModule instance, SetPasswordRepository provider) {
        // Static route for a SetPasswordRepository the caller already holds; it skips the null
        // check that provide applies.
        return instance.adapt(provider);
    }
}
