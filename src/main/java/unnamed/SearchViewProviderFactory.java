/*
 * Exposes the goods search screen held by SearchModule as MineApiBundle06.AccountView through
 * provideView; the factory keeps only the module, and a module built with a null view makes get()
 * throw a NullPointerException carrying the message below.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in SearchModule, the same object on every get().
 */
public final class SearchViewProviderFactory implements Factory<MineApiBundle06.AccountView> {
    private final SearchModule module;

    public SearchViewProviderFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle06.AccountView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle06.AccountView> provide(SearchModule module) {
        return new SearchViewProviderFactory(module);
    }
}
