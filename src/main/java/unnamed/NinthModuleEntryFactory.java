/*
 * Supplies the ThirdContract.ThirdView held by a NinthModule. newInstance reads it via
 * provideEntry and applies Preconditions.checkNotNull, so a null view makes get throw
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NinthModuleEntryFactory implements Factory<ThirdContract.ThirdView> {
  private final NinthModule module;

  public NinthModuleEntryFactory(NinthModule module) {
    this.module = module;
  }

  @Override 
  public ThirdContract.ThirdView get() {
    return newInstance();
  }

  public ThirdContract.ThirdView newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThirdContract.ThirdView> create(NinthModule module) {
    return new NinthModuleEntryFactory(module);
  }

  /** Proxies {@link NinthModule#provideEntry()}. */
  public static ThirdContract.ThirdView provideEntry(NinthModule instance) {
    // Bypasses the null check and returns the module's value as is.
    return instance.provideEntry();
  }
}
