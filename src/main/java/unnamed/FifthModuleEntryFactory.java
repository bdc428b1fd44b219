/*
 * Supplies the BankCardContract.View2 stored in a FifthModule. newInstance calls provideEntry and
 * wraps it in Preconditions.checkNotNull, so get fails with NullPointerException if the module was
 * built with null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FifthModuleEntryFactory implements Factory<BankCardContract.View2> {
  private final FifthModule module;

  public FifthModuleEntryFactory(FifthModule module) {
    this.module = module;
  }

  @Override 
  public BankCardContract.View2 get() {
    return newInstance();
  }

  public BankCardContract.View2 newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankCardContract.View2> create(FifthModule module) {
    return new FifthModuleEntryFactory(module);
  }

  /** Proxies {@link FifthModule#provideEntry()}. */
  public static BankCardContract.View2 provideEntry(FifthModule instance) {
    // Returns the module's value directly, with no null check.
    return instance.provideEntry();
  }
}
