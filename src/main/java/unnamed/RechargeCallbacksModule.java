/*
 * Reads the recharge view out of a RechargeModule. get() calls provideCallbacks, which returns the
 * constructor argument, so every call yields the same object.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the recharge screen stored in RechargeModule.
 */
public final class RechargeCallbacksModule implements Factory<MineApiBundle01.MineApiCallbacks01> {
  private final RechargeModule module;

  public RechargeCallbacksModule(RechargeModule module) {
    this.module = module;
  }

  @Override
  public MineApiBundle01.MineApiCallbacks01 get() {
    // A RechargeModule built with a null view makes this throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory bound to the module and does not call the module yet.
   */
  public static Factory<MineApiBundle01.MineApiCallbacks01> provideCallbacks(RechargeModule module) {
    return new RechargeCallbacksModule(module);
  }
}
