/*
 * Hands out the view that SearchDetailsModule was constructed with, through its view2 method, so
 * every get() returns that same object; if the module was given null, get() throws a
 * NullPointerException carrying the message below.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SingleQueryContract.View2 that SearchDetailsModule was constructed with.
 */
public final class SearchDetailsModule_View2Factory implements Factory<SingleQueryContract.View2> {
    private final SearchDetailsModule module;

    public SearchDetailsModule_View2Factory(SearchDetailsModule module) {
        this.module = module;
    }

    @Override
    public SingleQueryContract.View2 get() {
        return Preconditions.checkNotNull(module.view2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SingleQueryContract.View2> create(SearchDetailsModule module) {
        return new SearchDetailsModule_View2Factory(module);
    }
}
