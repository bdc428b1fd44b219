/*
 * Supplies the FourthContract.FourthView held by a TenthModule. get calls newInstance, which reads
 * provideEntry and runs it through Preconditions.checkNotNull, so a null view throws
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TenthModuleEntryFactory implements Factory<FourthContract.FourthView> {
  private final TenthModule module;

  public TenthModuleEntryFactory(TenthModule module) {
    this.module = module;
  }

  @Override 
  public FourthContract.FourthView get() {
    return newInstance();
  }

  public FourthContract.FourthView newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FourthContract.FourthView> create(TenthModule module) {
    return new TenthModuleEntryFactory(module);
  }

  /** Proxies {@link TenthModule#provideEntry()}. */
  public static FourthContract.FourthView provideEntry(TenthModule instance) {
    // Returns the module's value directly, without the null check in newInstance.
    return instance.provideEntry();
  }
}
