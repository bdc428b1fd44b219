/*
 * Turns the use case provider's SalerOrderUseCase into the seller order requests interface by
 * passing it through SalerOrderModule.provideModel, which returns that same object as the
 * interface type; a null result ends in a NullPointerException.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the seller order requests through SalerOrderModule from the use case provider.
 */
public final class SalerOrderPresenterProviderFactory implements Factory<MineApiBundle05.MineApiRequests05> {
  private final SalerOrderModule module;

  private final Provider<SalerOrderUseCase> useCaseProvider;

  public SalerOrderPresenterProviderFactory(SalerOrderModule module, Provider<SalerOrderUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MineApiBundle05.MineApiRequests05 get() {
    // The use case provider is asked again on each call, before the module method runs.
    return Preconditions.checkNotNull(
        module.provideModel(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineApiBundle05.MineApiRequests05> provide(SalerOrderModule module, Provider<SalerOrderUseCase> useCaseProvider) {
    return new SalerOrderPresenterProviderFactory(module, useCaseProvider);
  }
}
