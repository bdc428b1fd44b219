/*
 * Hands out the FollowContract.View2 stored in a DetailModule, and each get() returns that same
 * stored view. A DetailModule built with a null view makes get() throw a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModule_ProvideDetailFactory implements Factory<FollowContract.View2> {

    private final DetailModule module;

    public DetailModule_ProvideDetailFactory(DetailModule module) {
        this.module = module;
    }

    @Override
    public FollowContract.View2 get() {
        return provideDetail();
    }

    public FollowContract.View2 provideDetail() {
        return Preconditions.checkNotNull(
        module.provideDetail(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FollowContract.View2> create(DetailModule module) {
        return new DetailModule_ProvideDetailFactory(module);
    }

     /**
      * Returns the module's view with no null check.
      */
     public static FollowContract.View2 proxyProvideDetail(DetailModule instance) {
        return instance.provideDetail();
    }
}
