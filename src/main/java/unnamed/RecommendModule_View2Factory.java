/*
 * Wraps RecommendModule's view2() as a Dagger Factory and asks the held module again on every
 * get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the EmptyContract.View2 that RecommendModule was constructed with.
 */
public final class RecommendModule_View2Factory implements Factory<EmptyContract.View2> {
    private final RecommendModule module;

    public RecommendModule_View2Factory(RecommendModule module) {
        this.module = module;
    }

    @Override
    public EmptyContract.View2 get() {
        // If view2() returns null, get() throws a NullPointerException with this message instead
        // of handing null to the class being injected.
        return Preconditions.checkNotNull(module.view2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EmptyContract.View2> create(RecommendModule module) {
        return new RecommendModule_View2Factory(module);
    }
}
