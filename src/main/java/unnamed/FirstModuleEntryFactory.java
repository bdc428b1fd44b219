/*
 * Supplies the HistoryContract.HistoryView held by a FirstModule. get goes through newInstance,
 * which calls provideEntry and applies Preconditions.checkNotNull, so a null view throws
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstModuleEntryFactory implements Factory<HistoryContract.HistoryView> {
  private final FirstModule module;

  public FirstModuleEntryFactory(FirstModule module) {
    this.module = module;
  }

  @Override 
  public HistoryContract.HistoryView get() {
    return newInstance();
  }

  public HistoryContract.HistoryView newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryContract.HistoryView> create(FirstModule module) {
    return new FirstModuleEntryFactory(module);
  }

  /** Proxies {@link FirstModule#provideEntry()}. */
  public static HistoryContract.HistoryView provideEntry(FirstModule instance) {
    // Goes straight to the module, so a null view is returned instead of rejected.
    return instance.provideEntry();
  }
}
