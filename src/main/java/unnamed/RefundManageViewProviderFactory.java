/*
 * Exposes RefundManageModule.provideView() as a Dagger Factory. Each get() returns the same
 * MineApiCallbacks04 the module was constructed with.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the refund manage screen stored in RefundManageModule.
 */
public final class RefundManageViewProviderFactory implements Factory<MineApiBundle04.MineApiCallbacks04> {
  private final RefundManageModule module;

  public RefundManageViewProviderFactory(RefundManageModule module) {
    this.module = module;
  }

  @Override
  public MineApiBundle04.MineApiCallbacks04 get() {
    // A null view is rejected here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineApiBundle04.MineApiCallbacks04> provide(RefundManageModule module) {
    return new RefundManageViewProviderFactory(module);
  }
}
