/*
 * Adapts LeaseModule.provideView to Dagger's Factory interface, so each get() yields the same view
 * object the module holds.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ContractStubs view that LeaseModule was built with.
 */
public final class LeaseModuleViewFactory implements Factory<ContractStubs.View2> {
  private final LeaseModule module;

  public LeaseModuleViewFactory(LeaseModule module) {
    this.module = module;
  }

  @Override
  public ContractStubs.View2 get() {
    // A module constructed with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractStubs.View2> create(LeaseModule module) {
    return new LeaseModuleViewFactory(module);
  }
}
