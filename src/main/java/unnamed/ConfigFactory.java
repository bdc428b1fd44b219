package unnamed;

/**
 * Supplies the AppUpdateView that ConfigModule was built with.
 */
public final class ConfigFactory implements dbl<MineApiBundle07.AppUpdateView> {
    private final ConfigModule module;

    public ConfigFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle07.AppUpdateView b() {
        return provide();
    }

    /**
     * Every call gives the same module value, wrapped by dbt.a; provideStatic returns it without
     * that call.
     */
    public MineApiBundle07.AppUpdateView provide() {
        return dbt.a(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dbl<MineApiBundle07.AppUpdateView> create(ConfigModule module) {
        return new ConfigFactory(module);
    }

    /**
     * Proxies {@link ConfigModule#getValue}.
     */
    public static MineApiBundle07.AppUpdateView provideStatic(ConfigModule instance) {
        return instance.getValue();
    }
}
