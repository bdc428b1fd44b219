/*
 * Dagger factory for RentalListContract.View that reads the notification settings view out of
 * NotiSetupModule; it takes no providers and builds nothing.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in NotiSetupModule, the same object on every get().
 */
public final class NotiSetupModule_ProvideViewFactory implements Factory<RentalListContract.View> {
    private final NotiSetupModule module;

    public NotiSetupModule_ProvideViewFactory(NotiSetupModule module) {
        this.module = module;
    }

    @Override
    public RentalListContract.View get() {
        // A null view stored in the module causes a NullPointerException here.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RentalListContract.View> provide(NotiSetupModule module) {
        return new NotiSetupModule_ProvideViewFactory(module);
    }
}
