/*
 * Presents PresenterModuleE.providePresenter as a Dagger factory. get draws a RequestPresenterC
 * from its provider, sends it through the module and rejects a null result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleEProvidesFactory implements Factory<ReturnContract.ReturnModel> {
    private final PresenterModuleE module;

    private final Provider<RequestPresenterC> presenterProvider;

    public PresenterModuleEProvidesFactory(PresenterModuleE module, Provider<RequestPresenterC> presenterProvider) {

        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ReturnContract.ReturnModel get() {
        // When the module returns null, checkNotNull throws a NullPointerException with this
        // message instead of handing null to the caller.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReturnContract.ReturnModel> create(PresenterModuleE module, Provider<RequestPresenterC> presenterProvider) {
        return new PresenterModuleEProvidesFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link PresenterModuleE#providePresenter(RequestPresenterC)}.
     */
    public static ReturnContract.ReturnModel proxyProvidePresenter(PresenterModuleE instance, RequestPresenterC model) {
        // Goes straight to the module method, skipping the provider and the null check that get
        // applies.
        return instance.providePresenter(model);
    }
}
