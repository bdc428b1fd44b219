/*
 * Dagger factory for the MineApiBundle11 MemberInfoModel: each call takes a SwitchRepository from
 * the provider and passes it through StorageModule.adapt, which returns the same object typed as
 * the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageWithProviderFactory implements Factory<MineApiBundle11.MemberInfoModel> {
    private final StorageModule module;

    private final Provider<SwitchRepository> provider;

    public StorageWithProviderFactory(StorageModule module, Provider<SwitchRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle11.MemberInfoModel get() {
        return provide();
    }

    public MineApiBundle11.MemberInfoModel provide() {
        // The provider is asked every time. A null from the provider or from adapt ends in a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle11.MemberInfoModel> create(StorageModule module, Provider<SwitchRepository> provider) {
        return new StorageWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link StorageModule#adapt}.
     */
    public static MineApiBundle11.MemberInfoModel provideAdapted(StorageModule instance, SwitchRepository provider) {
        // Static route taking a SwitchRepository the caller already holds; this route applies no
        // null check.
        return instance.adapt(provider);
    }
}
