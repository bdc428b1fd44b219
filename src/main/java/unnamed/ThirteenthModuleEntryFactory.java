/*
 * Supplies the SeventhContract.SeventhView held by a ThirteenthModule. get delegates to
 * newInstance, which calls provideEntry and applies Preconditions.checkNotNull, so a module built
 * with a null view makes get throw NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirteenthModuleEntryFactory implements Factory<SeventhContract.SeventhView> {
  private final ThirteenthModule module;

  public ThirteenthModuleEntryFactory(ThirteenthModule module) {
    this.module = module;
  }

  @Override 
  public SeventhContract.SeventhView get() {
    return newInstance();
  }

  public SeventhContract.SeventhView newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SeventhContract.SeventhView> create(ThirteenthModule module) {
    return new ThirteenthModuleEntryFactory(module);
  }

  /** Proxies {@link ThirteenthModule#provideEntry()}. */
  public static SeventhContract.SeventhView provideEntry(ThirteenthModule instance) {
    // Goes straight to the module and so can return null, unlike newInstance.
    return instance.provideEntry();
  }
}
