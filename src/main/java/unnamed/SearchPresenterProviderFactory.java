/*
 * Resolves the goods search screens' model type, MineApiBundle06.AccountModel, to a
 * SearchUpperAndLowerUseCase; providePresenter returns its argument unchanged, so the result is
 * exactly what the use case provider gives.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model by passing the provider's SearchUpperAndLowerUseCase through
 * SearchModule.providePresenter on every get().
 */
public final class SearchPresenterProviderFactory implements Factory<MineApiBundle06.AccountModel> {
    private final SearchModule module;

    private final Provider<SearchUpperAndLowerUseCase> useCaseProvider;

    public SearchPresenterProviderFactory(SearchModule module, Provider<SearchUpperAndLowerUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public MineApiBundle06.AccountModel get() {
        // A null from the provider reaches checkNotNull and throws a NullPointerException with
        // this message; nothing is stored between calls.
        return Preconditions.checkNotNull(module.providePresenter(useCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle06.AccountModel> provide(SearchModule module, Provider<SearchUpperAndLowerUseCase> useCaseProvider) {
        return new SearchPresenterProviderFactory(module, useCaseProvider);
    }
}
