/*
 * Hands out the ListContract2.ListView2 stored in an ItemModule, the same object on every get(). A
 * null check throws a NullPointerException when the module holds null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemModule_ProvideItemFactory implements Factory<ListContract2.ListView2> {

    private final ItemModule module;

    public ItemModule_ProvideItemFactory(ItemModule module) {
        this.module = module;
    }

    @Override
    public ListContract2.ListView2 get() {
        return provideItem();
    }

    public ListContract2.ListView2 provideItem() {
        return Preconditions.checkNotNull(
        module.provideItem(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListContract2.ListView2> create(ItemModule module) {
        return new ItemModule_ProvideItemFactory(module);
    }

     /**
      * Plain module call without that null check.
      */
     public static ListContract2.ListView2 proxyProvideItem(ItemModule instance) {
        return instance.provideItem();
    }
}
