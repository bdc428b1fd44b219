package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in DetailModule, which is the same object on every get().
 */
public final class DetailModule_ProvideDetailFactory implements Factory<OrderDetailContract.OrderView> {

    private final DetailModule module;

    public DetailModule_ProvideDetailFactory(DetailModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailContract.OrderView get() {
        return provideDetail();
    }

    public OrderDetailContract.OrderView provideDetail() {
        // A DetailModule constructed with a null view fails here instead of injecting null.
        return Preconditions.checkNotNull(
        module.provideDetail(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDetailContract.OrderView> create(DetailModule module) {
        return new DetailModule_ProvideDetailFactory(module);
    }

     /**
      * Skips the null check, so this can return null.
      */
     public static OrderDetailContract.OrderView proxyProvideDetail(DetailModule instance) {
        return instance.provideDetail();
    }
}
