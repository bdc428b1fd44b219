/*
 * Resolves the SingleQueryContract presenter for the search details screen: each get() asks the
 * GoodsSearchPresenter provider for an instance and hands it to SearchDetailsModule.presenter,
 * which returns it unchanged as the interface type.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SingleQueryContract.Presenter by handing the GoodsSearchPresenter from its provider to SearchDetailsModule.
 */
public final class SearchDetailsModule_PresenterFactory implements Factory<SingleQueryContract.Presenter> {
    private final SearchDetailsModule module;
    private final Provider<GoodsSearchPresenter> presenterProvider;

    public SearchDetailsModule_PresenterFactory(SearchDetailsModule module, Provider<GoodsSearchPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SingleQueryContract.Presenter get() {
        // The null check throws a NullPointerException with this message rather than returning
        // null; the provider is asked again on every call.
        return Preconditions.checkNotNull(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SingleQueryContract.Presenter> create(SearchDetailsModule module, Provider<GoodsSearchPresenter> presenterProvider) {
        return new SearchDetailsModule_PresenterFactory(module, presenterProvider);
    }
}
