/*
 * Exposes PresenterModuleG.providePresenter as a Dagger factory. get takes a RequestPresenterD
 * from its provider, routes it through the module and rejects a null result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleGProvidesFactory implements Factory<PaymentContract.PaymentModel> {
    private final PresenterModuleG module;

    private final Provider<RequestPresenterD> presenterProvider;

    public PresenterModuleGProvidesFactory(PresenterModuleG module, Provider<RequestPresenterD> presenterProvider) {

        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PaymentContract.PaymentModel get() {
        // If the module gives back null, checkNotNull throws a NullPointerException with this
        // message, so injection fails at this point.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentContract.PaymentModel> create(PresenterModuleG module, Provider<RequestPresenterD> presenterProvider) {
        return new PresenterModuleGProvidesFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link PresenterModuleG#providePresenter(RequestPresenterD)}.
     */
    public static PaymentContract.PaymentModel proxyProvidePresenter(PresenterModuleG instance, RequestPresenterD model) {
        // Invokes the module method directly, with no provider lookup and without the null check
        // done in get.
        return instance.providePresenter(model);
    }
}
