/*
 * Supplies the FifthContract.FifthView held by an EleventhModule. newInstance reads it through
 * provideEntry and runs it through Preconditions.checkNotNull, so a null view surfaces as a
 * NullPointerException on get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EleventhModuleEntryFactory implements Factory<FifthContract.FifthView> {
  private final EleventhModule module;

  public EleventhModuleEntryFactory(EleventhModule module) {
    this.module = module;
  }

  @Override 
  public FifthContract.FifthView get() {
    return newInstance();
  }

  public FifthContract.FifthView newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FifthContract.FifthView> create(EleventhModule module) {
    return new EleventhModuleEntryFactory(module);
  }

  /** Proxies {@link EleventhModule#provideEntry()}. */
  public static FifthContract.FifthView provideEntry(EleventhModule instance) {
    // Reads the module directly, bypassing the null check in newInstance.
    return instance.provideEntry();
  }
}
