/*
 * Dagger factory exposing the ReturnView held by a PresenterModuleE instance. get returns the
 * stored view and throws if it is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleEProvidesFactory implements Factory<ReturnContract.ReturnView> {
    private final PresenterModuleE module;

    public ViewModuleEProvidesFactory(PresenterModuleE module) {
        this.module = module;
    }

    @Override
    public ReturnContract.ReturnView get() {
        // A null view given to the PresenterModuleE constructor is caught here and reported as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReturnContract.ReturnView> create(PresenterModuleE module) {
        return new ViewModuleEProvidesFactory(module);
    }

    /**
     * Proxies {@link PresenterModuleE#provideView()}.
     */
    public static ReturnContract.ReturnView proxyProvideView(PresenterModuleE instance) {
        // Returns the module's view directly, bypassing the null check in get.
        return instance.provideView();
    }
}
