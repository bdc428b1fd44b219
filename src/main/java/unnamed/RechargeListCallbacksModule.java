/*
 * Reads the recharge record view out of a RechargeListModule. get() calls provideCallbacks, which
 * returns the constructor argument, so every call yields the same object.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the recharge record screen stored in RechargeListModule.
 */
public final class RechargeListCallbacksModule implements Factory<RechargeListContract.Callbacks> {
  private final RechargeListModule module;

  public RechargeListCallbacksModule(RechargeListModule module) {
    this.module = module;
  }

  @Override
  public RechargeListContract.Callbacks get() {
    // A RechargeListModule built with a null view makes this throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory bound to the module and does not call the module yet.
   */
  public static Factory<RechargeListContract.Callbacks> provideCallbacks(RechargeListModule module) {
    return new RechargeListCallbacksModule(module);
  }
}
