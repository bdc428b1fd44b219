/*
 * Wraps PresenterModuleC.providePresenter as a Dagger factory. get obtains a RequestPresenterA
 * from its provider, routes it through the module and rejects a null return.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleCProvidesFactory implements Factory<OrderContract3.OrderModel> {
    private final PresenterModuleC module;

    private final Provider<RequestPresenterA> presenterProvider;

    public PresenterModuleCProvidesFactory(PresenterModuleC module, Provider<RequestPresenterA> presenterProvider) {

        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public OrderContract3.OrderModel get() {
        // A null return from the module makes checkNotNull throw a NullPointerException with this
        // message, stopping injection at this point.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderContract3.OrderModel> create(PresenterModuleC module, Provider<RequestPresenterA> presenterProvider) {
        return new PresenterModuleCProvidesFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link PresenterModuleC#providePresenter(RequestPresenterA)}.
     */
    public static OrderContract3.OrderModel proxyProvidePresenter(PresenterModuleC instance, RequestPresenterA model) {
        // Reaches the module method directly, skipping the provider and the null check performed
        // in get.
        return instance.providePresenter(model);
    }
}
