/*
 * Dagger factory exposing the IssueContractView held by a PresenterModuleA instance. This is the
 * view that LoadDataPresenterFactory's view provider can resolve to. get returns it or throws if
 * it is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleProvidesFactory implements Factory<IssueContract2.IssueContractView> {
    private final PresenterModuleA module;

    public ViewModuleProvidesFactory(PresenterModuleA module) {
        this.module = module;
    }

    @Override
    public IssueContract2.IssueContractView get() {
        // The view is PresenterModuleA's constructor argument, so a null there ends in a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IssueContract2.IssueContractView> create(PresenterModuleA module) {
        return new ViewModuleProvidesFactory(module);
    }

    /**
     * Proxies {@link PresenterModuleA#provideView()}.
     */
    public static IssueContract2.IssueContractView proxyProvideView(PresenterModuleA instance) {
        // Calls provideView directly, skipping the null check that get applies.
        return instance.provideView();
    }
}
