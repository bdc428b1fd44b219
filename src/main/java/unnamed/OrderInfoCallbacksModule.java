/*
 * Provides OrderInfoContract.Callbacks by calling ActivityModule.provideCallbacks on each get()
 * call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the order detail screen stored in ActivityModule.
 */
public final class OrderInfoCallbacksModule implements Factory<OrderInfoContract.Callbacks> {
  private final ActivityModule module;

  public OrderInfoCallbacksModule(ActivityModule module) {
    this.module = module;
  }

  @Override
  public OrderInfoContract.Callbacks get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the presenter.
    return Preconditions.checkNotNull(
        module.provideCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderInfoContract.Callbacks> provideCallbacks(ActivityModule module) {
    return new OrderInfoCallbacksModule(module);
  }
}
