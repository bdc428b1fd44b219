/*
 * Returns the UpdateContract.UpdateView that a ListModule was built with, the same instance on
 * every get(). A module built with null makes get() throw a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideListFactory implements Factory<UpdateContract.UpdateView> {

    private final ListModule module;

    public ListModule_ProvideListFactory(ListModule module) {
        this.module = module;
    }

    @Override
    public UpdateContract.UpdateView get() {
        return provideList();
    }

    public UpdateContract.UpdateView provideList() {
        return Preconditions.checkNotNull(
        module.provideList(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UpdateContract.UpdateView> create(ListModule module) {
        return new ListModule_ProvideListFactory(module);
    }

     /**
      * Returns the stored view with no null check.
      */
     public static UpdateContract.UpdateView proxyProvideList(ListModule instance) {
        return instance.provideList();
    }
}
