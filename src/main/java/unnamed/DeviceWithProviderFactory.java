package unnamed;

import javax.inject.Provider;

/**
 * Supplies ItemListModel by passing the provider's ListPresenter through DeviceModule.adapt.
 */
public final class DeviceWithProviderFactory implements dbl<MineApiBundle17.ItemListModel> {
    private final DeviceModule module;

    private final Provider<ListPresenter> provider;

    public DeviceWithProviderFactory(DeviceModule module, Provider<ListPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle17.ItemListModel b() {
        return provide();
    }

    /**
     * Each call does a fresh provider.get() and wraps adapt's result with dbt.a and the
     * null-return message.
     */
    public MineApiBundle17.ItemListModel provide() {
        return dbt.a(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dbl<MineApiBundle17.ItemListModel> create(DeviceModule module, Provider<ListPresenter> provider) {
        return new DeviceWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link DeviceModule#adapt}.
     */
    public static MineApiBundle17.ItemListModel provideAdapted(DeviceModule instance, ListPresenter provider) {
        // Unlike provide, adapt's result is returned with no dbt.a step.
        return instance.adapt(provider);
    }
}
