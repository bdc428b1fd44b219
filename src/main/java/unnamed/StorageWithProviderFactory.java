package unnamed;

import javax.inject.Provider;

/**
 * Supplies MemberInfoModel by passing the provider's SwitchRepository through StorageModule.adapt.
 */
public final class StorageWithProviderFactory implements dbl<MineApiBundle11.MemberInfoModel> {
    private final StorageModule module;

    private final Provider<SwitchRepository> provider;

    public StorageWithProviderFactory(StorageModule module, Provider<SwitchRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle11.MemberInfoModel b() {
        return provide();
    }

    /**
     * Fetches from the provider on each call and wraps adapt's result in dbt.a with the
     * null-return message.
     */
    public MineApiBundle11.MemberInfoModel provide() {
        return dbt.a(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dbl<MineApiBundle11.MemberInfoModel> create(StorageModule module, Provider<SwitchRepository> provider) {
        return new StorageWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link StorageModule#adapt}.
     */
    public static MineApiBundle11.MemberInfoModel provideAdapted(StorageModule instance, SwitchRepository provider) {
        // Skips the dbt.a step that provide applies, returning adapt's result directly.
        return instance.adapt(provider);
    }
}
