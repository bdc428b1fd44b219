/*
 * Hands out the ListQueryContract.View that OpenUpgradeModule received when it was constructed,
 * read through its provideView method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in OpenUpgradeModule, the same object on every get().
 */
public final class OpenUpgradeModule_ProvideViewFactory implements Factory<ListQueryContract.View> {
    private final OpenUpgradeModule module;

    public OpenUpgradeModule_ProvideViewFactory(OpenUpgradeModule module) {
        this.module = module;
    }

    @Override
    public ListQueryContract.View get() {
        // checkNotNull throws with this message if the module was built with a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListQueryContract.View> provide(OpenUpgradeModule module) {
        return new OpenUpgradeModule_ProvideViewFactory(module);
    }
}
