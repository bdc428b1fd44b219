package unnamed;

/**
 * Supplies the MineApiCallbacks12 value AuthModule was built with.
 */
public final class AuthFactory implements dbl<MineApiBundle12.MineApiCallbacks12> {
    private final AuthModule module;

    public AuthFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle12.MineApiCallbacks12 b() {
        return provide();
    }

    /**
     * Yields the same module value each call, through dbt.a; provideStatic returns it unwrapped.
     */
    public MineApiBundle12.MineApiCallbacks12 provide() {
        return dbt.a(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dbl<MineApiBundle12.MineApiCallbacks12> create(AuthModule module) {
        return new AuthFactory(module);
    }

    /**
     * Proxies {@link AuthModule#getValue}.
     */
    public static MineApiBundle12.MineApiCallbacks12 provideStatic(AuthModule instance) {
        return instance.getValue();
    }
}
