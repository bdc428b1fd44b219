/*
 * Dagger factory exposing the BondView kept by a PresenterModuleD instance. get returns that view,
 * or throws when it is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleDProvidesFactory implements Factory<BondContract.BondView> {
    private final PresenterModuleD module;

    public ViewModuleDProvidesFactory(PresenterModuleD module) {
        this.module = module;
    }

    @Override
    public BondContract.BondView get() {
        // Constructing PresenterModuleD with a null view makes this throw a NullPointerException
        // carrying the message shown.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BondContract.BondView> create(PresenterModuleD module) {
        return new ViewModuleDProvidesFactory(module);
    }

    /**
     * Proxies {@link PresenterModuleD#provideView()}.
     */
    public static BondContract.BondView proxyProvideView(PresenterModuleD instance) {
        // Direct call to the module, with none of the null checking done in get.
        return instance.provideView();
    }
}
