/*
 * Adapts RecommendModule's presenter binding for Dagger. The factory keeps the module and a
 * provider of PresenterWithoutRequest. Each get() pulls one from the provider, passes it through
 * module.presenter and returns it as EmptyContract.Presenter.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EmptyContract.Presenter by handing the PresenterWithoutRequest from its provider to RecommendModule.
 */
public final class RecommendModule_PresenterFactory implements Factory<EmptyContract.Presenter> {
    private final RecommendModule module;
    private final Provider<PresenterWithoutRequest> presenterProvider;

    public RecommendModule_PresenterFactory(RecommendModule module, Provider<PresenterWithoutRequest> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public EmptyContract.Presenter get() {
        // module.presenter returns its argument, so this throws a NullPointerException with the
        // message only when the provider yields null.
        return Preconditions.checkNotNull(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory and does not call the module or provider yet.
     */
    public static Factory<EmptyContract.Presenter> create(RecommendModule module, Provider<PresenterWithoutRequest> presenterProvider) {
        return new RecommendModule_PresenterFactory(module, presenterProvider);
    }
}
