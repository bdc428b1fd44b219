/*
 * Offers two routes to a RecordListModel. get and provide pull from the stored provider and reject
 * a null result. provideAdapted takes a DetailPresenterCore the caller already holds and returns
 * the adapted value with no check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RecordListModel by running the provider's DetailPresenterCore through LoggerModule.adapt.
 */
public final class LoggerWithProviderFactory implements Factory<MineApiBundle16.RecordListModel> {
    private final LoggerModule module;

    private final Provider<DetailPresenterCore> provider;

    public LoggerWithProviderFactory(LoggerModule module, Provider<DetailPresenterCore> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle16.RecordListModel get() {
        return provide();
    }

    public MineApiBundle16.RecordListModel provide() {
        // The provider is asked on every call. A null from the provider or from adapt surfaces as
        // a NullPointerException with this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle16.RecordListModel> create(LoggerModule module, Provider<DetailPresenterCore> provider) {
        return new LoggerWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link LoggerModule#adapt}.
     */
    public static MineApiBundle16.RecordListModel provideAdapted(LoggerModule instance, DetailPresenterCore provider) {
        // This route does not touch the stored provider and applies no null check.
        return instance.adapt(provider);
    }
}
