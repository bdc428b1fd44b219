/*
 * Turns MaxHaoModule.providePresenter into a Factory. Each get() first pulls a MaxHaoRepository
 * from the provider, then lets the module hand it back as the model. Whether that repository is
 * shared depends on the provider passed in.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model by passing the provider's MaxHaoRepository through
 * MaxHaoModule.providePresenter on every get().
 */
public final class MaxHaoModule_ProvidePresenterFactory implements Factory<CouponHolder.CouponModel> {
    private final MaxHaoModule module;

    private final Provider<MaxHaoRepository> repositoryProvider;

    public MaxHaoModule_ProvidePresenterFactory(MaxHaoModule module, Provider<MaxHaoRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CouponHolder.CouponModel get() {
        // The repository is fetched before the module call. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponHolder.CouponModel> provide(MaxHaoModule module, Provider<MaxHaoRepository> repositoryProvider) {
        return new MaxHaoModule_ProvidePresenterFactory(module, repositoryProvider);
    }
}
