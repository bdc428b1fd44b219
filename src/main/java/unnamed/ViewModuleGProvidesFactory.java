/*
 * Dagger factory exposing the PaymentView held by a PresenterModuleG instance. get returns the
 * stored view and throws if it is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleGProvidesFactory implements Factory<PaymentContract.PaymentView> {
    private final PresenterModuleG module;

    public ViewModuleGProvidesFactory(PresenterModuleG module) {
        this.module = module;
    }

    @Override
    public PaymentContract.PaymentView get() {
        // A PresenterModuleG built with a null view makes this throw a NullPointerException
        // carrying the message shown.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentContract.PaymentView> create(PresenterModuleG module) {
        return new ViewModuleGProvidesFactory(module);
    }

    /**
     * Proxies {@link PresenterModuleG#provideView()}.
     */
    public static PaymentContract.PaymentView proxyProvideView(PresenterModuleG instance) {
        // Returns the module's view directly, without the null check in get.
        return instance.provideView();
    }
}
