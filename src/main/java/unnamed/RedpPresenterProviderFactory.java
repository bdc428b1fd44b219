/*
 * Supplies MineApiRequests03 for Dagger. Each get() takes a RedpUseCase from useCaseProvider and
 * passes it to RedPModule.provideModel, which returns that same object typed as the request
 * interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the red packet requests through RedPModule from the use case provider.
 */
public final class RedpPresenterProviderFactory implements Factory<MineApiBundle03.MineApiRequests03> {
  private final RedPModule module;

  private final Provider<RedpUseCase> useCaseProvider;

  public RedpPresenterProviderFactory(RedPModule module, Provider<RedpUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MineApiBundle03.MineApiRequests03 get() {
    return Preconditions.checkNotNull(
        module.provideModel(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only calls the constructor, so nothing is asked of the module or the provider until get().
   */
  public static Factory<MineApiBundle03.MineApiRequests03> provide(RedPModule module, Provider<RedpUseCase> useCaseProvider) {
    return new RedpPresenterProviderFactory(module, useCaseProvider);
  }
}
