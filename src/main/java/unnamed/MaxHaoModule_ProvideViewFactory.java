/*
 * Exposes the view stored in MaxHaoModule to a component through Factory.get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in MaxHaoModule, the same object on every get().
 */
public final class MaxHaoModule_ProvideViewFactory implements Factory<CouponHolder.CouponView> {
    private final MaxHaoModule module;

    public MaxHaoModule_ProvideViewFactory(MaxHaoModule module) {
        this.module = module;
    }

    @Override
    public CouponHolder.CouponView get() {
        // The module returns the view it was built with, so a module made with null fails here
        // with NullPointerException on every call.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponHolder.CouponView> provide(MaxHaoModule module) {
        return new MaxHaoModule_ProvideViewFactory(module);
    }
}
