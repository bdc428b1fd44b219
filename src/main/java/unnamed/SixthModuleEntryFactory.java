/*
 * Supplies the InvoiceContract.View2 stored in a SixthModule. newInstance calls provideEntry and
 * applies Preconditions.checkNotNull, so a null view makes get throw NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SixthModuleEntryFactory implements Factory<InvoiceContract.View2> {
  private final SixthModule module;

  public SixthModuleEntryFactory(SixthModule module) {
    this.module = module;
  }

  @Override 
  public InvoiceContract.View2 get() {
    return newInstance();
  }

  public InvoiceContract.View2 newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceContract.View2> create(SixthModule module) {
    return new SixthModuleEntryFactory(module);
  }

  /** Proxies {@link SixthModule#provideEntry()}. */
  public static InvoiceContract.View2 provideEntry(SixthModule instance) {
    // Calls the module without the null check, so null passes through.
    return instance.provideEntry();
  }
}
