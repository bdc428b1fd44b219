package unnamed;

import javax.inject.Provider;

/**
 * Supplies MemberModel by running the provider's SetPasswordRepository through
 * NetworkModule.adapt.
 */
public final class NetworkWithProviderFactory implements dbl<MineApiBundle10.MemberModel> {
    private final NetworkModule module;

    private final Provider<SetPasswordRepository> provider;

    public NetworkWithProviderFactory(NetworkModule module, Provider<SetPasswordRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle10.MemberModel b() {
        return provide();
    }

    /**
     * Calls provider.get() every time, then passes adapt's result to dbt.a with the null-return
     * message.
     */
    public MineApiBundle10.MemberModel provide() {
        return dbt.a(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dbl<MineApiBundle10.MemberModel> create(NetworkModule module, Provider<SetPasswordRepository> provider) {
        return new NetworkWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link NetworkModule#adapt}.
     */
    public static MineApiBundle10.MemberModel provideAdapted(NetworkModule instance, SetPasswordRepository provider) {
        // Returns adapt's result directly; provide adds the dbt.a call this skips.
        return instance.adapt(provider);
    }
}
