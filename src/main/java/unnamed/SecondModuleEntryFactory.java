/*
 * Supplies the AccountTotalRevenueContract.View2 stored in a SecondModule. get delegates to
 * newInstance, which calls provideEntry and runs the result through Preconditions.checkNotNull, so
 * a module built with null fails with NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondModuleEntryFactory implements Factory<AccountTotalRevenueContract.View2> {
  private final SecondModule module;

  public SecondModuleEntryFactory(SecondModule module) {
    this.module = module;
  }

  @Override 
  public AccountTotalRevenueContract.View2 get() {
    return newInstance();
  }

  public AccountTotalRevenueContract.View2 newInstance() {
    return Preconditions.checkNotNull(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountTotalRevenueContract.View2> create(SecondModule module) {
    return new SecondModuleEntryFactory(module);
  }

  /** Proxies {@link SecondModule#provideEntry()}. */
  public static AccountTotalRevenueContract.View2 provideEntry(SecondModule instance) {
    // Skips the null check in newInstance and may therefore return null.
    return instance.provideEntry();
  }
}
