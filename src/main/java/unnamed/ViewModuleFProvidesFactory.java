/*
 * Dagger factory exposing the IssueFlowView held by a PresenterModuleF instance. get returns the
 * stored view, or throws if the module was built with null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleFProvidesFactory implements Factory<IssueFlowContract.IssueFlowView> {
    private final PresenterModuleF module;

    public ViewModuleFProvidesFactory(PresenterModuleF module) {
        this.module = module;
    }

    @Override
    public IssueFlowContract.IssueFlowView get() {
        // The module hands back its constructor argument unchanged, so a null there becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IssueFlowContract.IssueFlowView> create(PresenterModuleF module) {
        return new ViewModuleFProvidesFactory(module);
    }

    /**
     * Proxies {@link PresenterModuleF#provideView()}.
     */
    public static IssueFlowContract.IssueFlowView proxyProvideView(PresenterModuleF instance) {
        // Calls the module directly and skips the null check performed in get.
        return instance.provideView();
    }
}
