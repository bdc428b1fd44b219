/*
 * Supplies the view stored in an EighthModule. get and newInstance call provideEntry and pass the
 * result through Preconditions.checkNotNull, so a module built with a null view makes get throw
 * NullPointerException with the shown message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EighthModuleEntryFactory implements Factory<BindManagerContract.BindManagerContractView> {
  private final EighthModule module;

  public EighthModuleEntryFactory(EighthModule module) {
    this.module = module;
  }

  @Override 
  public BindManagerContract.BindManagerContractView get() {
    return newInstance();
  }

  public BindManagerContract.BindManagerContractView newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindManagerContract.BindManagerContractView> create(EighthModule module) {
    return new EighthModuleEntryFactory(module);
  }

  /** Proxies {@link EighthModule#provideEntry()}. */
  public static BindManagerContract.BindManagerContractView provideEntry(EighthModule instance) {
    // Unlike newInstance, skips the null check and returns whatever the module holds, null
    // included.
    return instance.provideEntry();
  }
}
