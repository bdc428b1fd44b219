/*
 * Dagger factory exposing the RecordView held by a PresenterModuleB instance. get returns the view
 * stored in the module, or throws if that view is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleBProvidesFactory implements Factory<RecordContract2.RecordView> {
    private final PresenterModuleB module;

    public ViewModuleBProvidesFactory(PresenterModuleB module) {
        this.module = module;
    }

    @Override
    public RecordContract2.RecordView get() {
        // The view is the module's constructor argument, so building PresenterModuleB with null
        // makes this throw a NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordContract2.RecordView> create(PresenterModuleB module) {
        return new ViewModuleBProvidesFactory(module);
    }

    /**
     * Proxies {@link PresenterModuleB#provideView()}.
     */
    public static RecordContract2.RecordView proxyProvideView(PresenterModuleB instance) {
        // Returns the module's view directly, without the null check in get.
        return instance.provideView();
    }
}
