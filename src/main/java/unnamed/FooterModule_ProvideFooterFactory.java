/*
 * Supplies the OrderContract2.View2 held in a FooterModule, and get() returns that same stored
 * view each time after a null check. It throws a NullPointerException if the module was given a
 * null view.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FooterModule_ProvideFooterFactory implements Factory<OrderContract2.View2> {

    private final FooterModule module;

    public FooterModule_ProvideFooterFactory(FooterModule module) {
        this.module = module;
    }

    @Override
    public OrderContract2.View2 get() {
        return provideFooter();
    }

    public OrderContract2.View2 provideFooter() {
        return Preconditions.checkNotNull(
        module.provideFooter(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderContract2.View2> create(FooterModule module) {
        return new FooterModule_ProvideFooterFactory(module);
    }

     /**
      * Returns the stored view without the null check.
      */
     public static OrderContract2.View2 proxyProvideFooter(FooterModule instance) {
        return instance.provideFooter();
    }
}
