/*
 * Dagger factory for the MineApiBundle15 MemberInfoModel: each call fetches a SettingsPresenter
 * from the provider and passes it through SettingsModule.adapt, which returns that same object
 * typed as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsWithProviderFactory implements Factory<MineApiBundle15.MemberInfoModel> {
    private final SettingsModule module;

    private final Provider<SettingsPresenter> provider;

    public SettingsWithProviderFactory(SettingsModule module, Provider<SettingsPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle15.MemberInfoModel get() {
        return provide();
    }

    public MineApiBundle15.MemberInfoModel provide() {
        // The provider is queried on each call. A null from the provider or from adapt triggers a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle15.MemberInfoModel> create(SettingsModule module, Provider<SettingsPresenter> provider) {
        return new SettingsWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link SettingsModule#adapt}.
     */
    public static MineApiBundle15.MemberInfoModel provideAdapted(SettingsModule instance, SettingsPresenter provider) {
        // Static route for a SettingsPresenter the caller already holds; unlike provide, it has no
        // null check.
        return instance.adapt(provider);
    }
}
