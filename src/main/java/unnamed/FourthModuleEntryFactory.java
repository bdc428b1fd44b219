/*
 * Supplies the RefundContract.RefundView stored in a FourthModule. newInstance calls provideEntry
 * and passes the result through Preconditions.checkNotNull, so a module built with null makes get
 * throw NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FourthModuleEntryFactory implements Factory<RefundContract.RefundView> {
  private final FourthModule module;

  public FourthModuleEntryFactory(FourthModule module) {
    this.module = module;
  }

  @Override 
  public RefundContract.RefundView get() {
    return newInstance();
  }

  public RefundContract.RefundView newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefundContract.RefundView> create(FourthModule module) {
    return new FourthModuleEntryFactory(module);
  }

  /** Proxies {@link FourthModule#provideEntry()}. */
  public static RefundContract.RefundView provideEntry(FourthModule instance) {
    // Calls the module directly, without the null check in newInstance.
    return instance.provideEntry();
  }
}
