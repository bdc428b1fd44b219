/*
 * Returns, on every get(), the one view object held by the given ScreenModule through its view2
 * method; the module holds only that view, so the factory adds just the null check, which throws a
 * NullPointerException when the module was built with null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TripleRequestContract.View2 that ScreenModule was constructed with.
 */
public final class ScreenModule_View2Factory implements Factory<TripleRequestContract.View2> {
    private final ScreenModule module;

    public ScreenModule_View2Factory(ScreenModule module) {
        this.module = module;
    }

    @Override
    public TripleRequestContract.View2 get() {
        return Preconditions.checkNotNull(module.view2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripleRequestContract.View2> create(ScreenModule module) {
        return new ScreenModule_View2Factory(module);
    }
}
