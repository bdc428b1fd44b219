/*
 * Supplies the OrderContract.View2 stored in a ThirdModule. newInstance calls provideEntry and
 * passes the result through Preconditions.checkNotNull, so get fails with NullPointerException on
 * a null view.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdModuleEntryFactory implements Factory<OrderContract.View2> {
  private final ThirdModule module;

  public ThirdModuleEntryFactory(ThirdModule module) {
    this.module = module;
  }

  @Override 
  public OrderContract.View2 get() {
    return newInstance();
  }

  public OrderContract.View2 newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderContract.View2> create(ThirdModule module) {
    return new ThirdModuleEntryFactory(module);
  }

  /** Proxies {@link ThirdModule#provideEntry()}. */
  public static OrderContract.View2 provideEntry(ThirdModule instance) {
    // Skips the null check and returns the module's value as is.
    return instance.provideEntry();
  }
}
