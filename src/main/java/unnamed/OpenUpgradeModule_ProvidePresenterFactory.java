/*
 * Provides ListQueryContract.Model for the upgrade screen. It asks the repository provider for an
 * OpenUpgradeRepository and passes it through the module's providePresenter, which returns it
 * unchanged as the model.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model by passing the provider's OpenUpgradeRepository through
 * OpenUpgradeModule.providePresenter on every get().
 */
public final class OpenUpgradeModule_ProvidePresenterFactory implements Factory<ListQueryContract.Model> {
    private final OpenUpgradeModule module;

    private final Provider<OpenUpgradeRepository> repositoryProvider;

    public OpenUpgradeModule_ProvidePresenterFactory(OpenUpgradeModule module, Provider<OpenUpgradeRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ListQueryContract.Model get() {
        // A null from the module fails here with a NullPointerException rather than reaching the
        // presenter.
        return Preconditions.checkNotNull(module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<ListQueryContract.Model> provide(OpenUpgradeModule module, Provider<OpenUpgradeRepository> repositoryProvider) {
        return new OpenUpgradeModule_ProvidePresenterFactory(module, repositoryProvider);
    }
}
