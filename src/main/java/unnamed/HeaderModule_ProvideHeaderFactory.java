/*
 * Returns the FavoriteContract.View2 stored in a HeaderModule on every get(), so all callers share
 * one view object. A module built with null makes get() throw a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderModule_ProvideHeaderFactory implements Factory<FavoriteContract.View2> {

    private final HeaderModule module;

    public HeaderModule_ProvideHeaderFactory(HeaderModule module) {
        this.module = module;
    }

    @Override
    public FavoriteContract.View2 get() {
        return provideHeader();
    }

    public FavoriteContract.View2 provideHeader() {
        return Preconditions.checkNotNull(
        module.provideHeader(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FavoriteContract.View2> create(HeaderModule module) {
        return new HeaderModule_ProvideHeaderFactory(module);
    }

     /**
      * Bypasses the null check and returns the stored view directly.
      */
     public static FavoriteContract.View2 proxyProvideHeader(HeaderModule instance) {
        return instance.provideHeader();
    }
}
