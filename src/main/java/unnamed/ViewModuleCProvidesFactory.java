/*
 * Dagger factory exposing the OrderView stored in a PresenterModuleC instance. get hands back that
 * stored view and throws if it is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleCProvidesFactory implements Factory<OrderContract3.OrderView> {
    private final PresenterModuleC module;

    public ViewModuleCProvidesFactory(PresenterModuleC module) {
        this.module = module;
    }

    @Override
    public OrderContract3.OrderView get() {
        // A null view passed to the PresenterModuleC constructor surfaces here as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderContract3.OrderView> create(PresenterModuleC module) {
        return new ViewModuleCProvidesFactory(module);
    }

    /**
     * Proxies {@link PresenterModuleC#provideView()}.
     */
    public static OrderContract3.OrderView proxyProvideView(PresenterModuleC instance) {
        // Reads the view from the module directly, skipping the null check.
        return instance.provideView();
    }
}
