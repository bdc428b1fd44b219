/*
 * Resolves the TripleRequestContract presenter: get() asks the GoodsGamePresenter provider for an
 * instance, passes it through ScreenModule.presenter, which returns it unchanged as the interface
 * type, and checks the result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TripleRequestContract.Presenter by handing the GoodsGamePresenter from its provider to ScreenModule.
 */
public final class ScreenModule_PresenterFactory implements Factory<TripleRequestContract.Presenter> {
    private final ScreenModule module;
    private final Provider<GoodsGamePresenter> presenterProvider;

    public ScreenModule_PresenterFactory(ScreenModule module, Provider<GoodsGamePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public TripleRequestContract.Presenter get() {
        // checkNotNull throws a NullPointerException with this message if the provider or module
        // yields null, so callers never receive a null presenter.
        return Preconditions.checkNotNull(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripleRequestContract.Presenter> create(ScreenModule module, Provider<GoodsGamePresenter> presenterProvider) {
        return new ScreenModule_PresenterFactory(module, presenterProvider);
    }
}
