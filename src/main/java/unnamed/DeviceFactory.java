package unnamed;

/**
 * Supplies the ItemListView held by DeviceModule.
 */
public final class DeviceFactory implements dbl<MineApiBundle17.ItemListView> {
    private final DeviceModule module;

    public DeviceFactory(DeviceModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle17.ItemListView b() {
        return provide();
    }

    /**
     * Returns the module's constructor value each call, through dbt.a; provideStatic returns it
     * unwrapped.
     */
    public MineApiBundle17.ItemListView provide() {
        return dbt.a(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dbl<MineApiBundle17.ItemListView> create(DeviceModule module) {
        return new DeviceFactory(module);
    }

    /**
     * Proxies {@link DeviceModule#getValue}.
     */
    public static MineApiBundle17.ItemListView provideStatic(DeviceModule instance) {
        return instance.getValue();
    }
}
