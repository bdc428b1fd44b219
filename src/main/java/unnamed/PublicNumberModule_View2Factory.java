/*
 * Wraps PublicNumberModule.view2 as a Dagger factory. The module returns its field unchanged, so
 * every get() hands back the same view object.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MapQueryContract.View2 that PublicNumberModule was constructed with.
 */
public final class PublicNumberModule_View2Factory implements Factory<MapQueryContract.View2> {
    private final PublicNumberModule module;

    public PublicNumberModule_View2Factory(PublicNumberModule module) {
        this.module = module;
    }

    @Override
    public MapQueryContract.View2 get() {
        // A module built with a null view makes this throw a NullPointerException here, at
        // injection time.
        return Preconditions.checkNotNull(module.view2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapQueryContract.View2> create(PublicNumberModule module) {
        return new PublicNumberModule_View2Factory(module);
    }
}
