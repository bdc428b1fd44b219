package unnamed;

/**
 * Supplies the MemberView that NetworkModule was constructed with.
 */
public final class NetworkFactory implements dbl<MineApiBundle10.MemberView> {
    private final NetworkModule module;

    public NetworkFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle10.MemberView b() {
        return provide();
    }

    /**
     * Same module value on every call, wrapped by dbt.a; provideStatic does not wrap it.
     */
    public MineApiBundle10.MemberView provide() {
        return dbt.a(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dbl<MineApiBundle10.MemberView> create(NetworkModule module) {
        return new NetworkFactory(module);
    }

    /**
     * Proxies {@link NetworkModule#getValue}.
     */
    public static MineApiBundle10.MemberView provideStatic(NetworkModule instance) {
        return instance.getValue();
    }
}
