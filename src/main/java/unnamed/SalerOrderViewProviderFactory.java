/*
 * Hands out the seller order screen that SalerOrderModule was built with, through its provideView
 * method; a module built with a null view makes get() throw a NullPointerException with the
 * message below instead of returning null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the seller order screen stored in SalerOrderModule.
 */
public final class SalerOrderViewProviderFactory implements Factory<MineApiBundle05.MineApiCallbacks05> {
  private final SalerOrderModule module;

  public SalerOrderViewProviderFactory(SalerOrderModule module) {
    this.module = module;
  }

  @Override
  public MineApiBundle05.MineApiCallbacks05 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineApiBundle05.MineApiCallbacks05> provide(SalerOrderModule module) {
    return new SalerOrderViewProviderFactory(module);
  }
}
