/*
 * Dagger factory for AppUpdateModel: it asks the provider for an AppUpdateRepository and passes it
 * through ConfigModule.adapt, which returns the same object typed as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigWithProviderFactory implements Factory<MineApiBundle07.AppUpdateModel> {
    private final ConfigModule module;

    private final Provider<AppUpdateRepository> provider;

    public ConfigWithProviderFactory(ConfigModule module, Provider<AppUpdateRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle07.AppUpdateModel get() {
        return provide();
    }

    public MineApiBundle07.AppUpdateModel provide() {
        // The provider is asked on every call. A null from the provider or from adapt ends in a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle07.AppUpdateModel> create(ConfigModule module, Provider<AppUpdateRepository> provider) {
        return new ConfigWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link ConfigModule#adapt}.
     */
    public static MineApiBundle07.AppUpdateModel provideAdapted(ConfigModule instance, AppUpdateRepository provider) {
        // Static route taking an AppUpdateRepository the caller already holds; it skips the null
        // check that provide applies.
        return instance.adapt(provider);
    }
}
