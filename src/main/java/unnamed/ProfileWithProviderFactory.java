/*
 * Dagger factory for PropsListModel: each call takes a ToppingRecordRepository from the provider
 * and passes it through ProfileModule.adapt, which returns the same object typed as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileWithProviderFactory implements Factory<MineApiBundle14.PropsListModel> {
    private final ProfileModule module;

    private final Provider<ToppingRecordRepository> provider;

    public ProfileWithProviderFactory(ProfileModule module, Provider<ToppingRecordRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle14.PropsListModel get() {
        return provide();
    }

    public MineApiBundle14.PropsListModel provide() {
        // The provider is consulted every time. A null from the provider or from adapt ends in a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle14.PropsListModel> create(ProfileModule module, Provider<ToppingRecordRepository> provider) {
        return new ProfileWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link ProfileModule#adapt}.
     */
    public static MineApiBundle14.PropsListModel provideAdapted(ProfileModule instance, ToppingRecordRepository provider) {
        // Static route taking a ToppingRecordRepository the caller already has; unlike provide, it
        // applies no null check.
        return instance.adapt(provider);
    }
}
