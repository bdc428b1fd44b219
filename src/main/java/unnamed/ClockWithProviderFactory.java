/*
 * Dagger factory for WithdrawModel: each call fetches a DetailPresenter from the provider and
 * passes it through ClockModule.adapt, which returns the same object as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockWithProviderFactory implements Factory<MineApiBundle18.WithdrawModel> {
    private final ClockModule module;

    private final Provider<DetailPresenter> provider;

    public ClockWithProviderFactory(ClockModule module, Provider<DetailPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle18.WithdrawModel get() {
        return provide();
    }

    public MineApiBundle18.WithdrawModel provide() {
        // Calls the provider every time. A null from the provider or from adapt triggers a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle18.WithdrawModel> create(ClockModule module, Provider<DetailPresenter> provider) {
        return new ClockWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link ClockModule#adapt}.
     */
    public static MineApiBundle18.WithdrawModel provideAdapted(ClockModule instance, DetailPresenter provider) {
        // Static route for a DetailPresenter the caller already has; this route does no null
        // check.
        return instance.adapt(provider);
    }
}
