/*
 * Supplies the SixthContract.SixthView stored in a TwelfthModule. newInstance reads it through
 * provideEntry and wraps it in Preconditions.checkNotNull, so a null view makes get throw
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwelfthModuleEntryFactory implements Factory<SixthContract.SixthView> {
  private final TwelfthModule module;

  public TwelfthModuleEntryFactory(TwelfthModule module) {
    this.module = module;
  }

  @Override 
  public SixthContract.SixthView get() {
    return newInstance();
  }

  public SixthContract.SixthView newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SixthContract.SixthView> create(TwelfthModule module) {
    return new TwelfthModuleEntryFactory(module);
  }

  /** Proxies {@link TwelfthModule#provideEntry()}. */
  public static SixthContract.SixthView provideEntry(TwelfthModule instance) {
    // Calls the module directly, without the null check in newInstance.
    return instance.provideEntry();
  }
}
