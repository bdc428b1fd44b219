/*
 * Makes PresenterModuleD.providePresenter available as a Dagger factory. get fetches a
 * RequestPresenterB from its provider, passes it through the module and rejects null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleDProvidesFactory implements Factory<BondContract.BondModel> {
    private final PresenterModuleD module;

    private final Provider<RequestPresenterB> presenterProvider;

    public PresenterModuleDProvidesFactory(PresenterModuleD module, Provider<RequestPresenterB> presenterProvider) {

        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public BondContract.BondModel get() {
        // checkNotNull throws a NullPointerException with this message when the module yields
        // null, so the error appears during injection.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BondContract.BondModel> create(PresenterModuleD module, Provider<RequestPresenterB> presenterProvider) {
        return new PresenterModuleDProvidesFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link PresenterModuleD#providePresenter(RequestPresenterB)}.
     */
    public static BondContract.BondModel proxyProvidePresenter(PresenterModuleD instance, RequestPresenterB model) {
        // Calls the module method directly, with no provider lookup and none of the null checking
        // done in get.
        return instance.providePresenter(model);
    }
}
