/*
 * Supplies the WithdrawContract.View2 held by a SeventhModule. newInstance calls provideEntry and
 * wraps it in Preconditions.checkNotNull, so get throws NullPointerException if the module was
 * constructed with null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeventhModuleEntryFactory implements Factory<WithdrawContract.View2> {
  private final SeventhModule module;

  public SeventhModuleEntryFactory(SeventhModule module) {
    this.module = module;
  }

  @Override 
  public WithdrawContract.View2 get() {
    return newInstance();
  }

  public WithdrawContract.View2 newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawContract.View2> create(SeventhModule module) {
    return new SeventhModuleEntryFactory(module);
  }

  /** Proxies {@link SeventhModule#provideEntry()}. */
  public static WithdrawContract.View2 provideEntry(SeventhModule instance) {
    // Reads the module directly, without the null check.
    return instance.provideEntry();
  }
}
