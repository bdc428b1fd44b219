/*
 * Supplies MineApiRequests04 for Dagger. On each get() it takes a RefundManageUseCase from
 * useCaseProvider and returns it through RefundManageModule.provideModel, which passes it back
 * unchanged.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the refund manage requests through RefundManageModule from the use case provider.
 */
public final class RefundManagePresenterProviderFactory implements Factory<MineApiBundle04.MineApiRequests04> {
  private final RefundManageModule module;

  private final Provider<RefundManageUseCase> useCaseProvider;

  public RefundManagePresenterProviderFactory(RefundManageModule module, Provider<RefundManageUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MineApiBundle04.MineApiRequests04 get() {
    // The use case is requested before the module is called, so a failure in building it surfaces
    // here rather than in provideModel. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineApiBundle04.MineApiRequests04> provide(RefundManageModule module, Provider<RefundManageUseCase> useCaseProvider) {
    return new RefundManagePresenterProviderFactory(module, useCaseProvider);
  }
}
