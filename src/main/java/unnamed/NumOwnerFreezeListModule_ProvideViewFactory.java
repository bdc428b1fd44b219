/*
 * Gives Dagger the MemberContract.View held by NumOwnerFreezeListModule, read through its
 * provideView method on each get() call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the frozen deposit screen stored in NumOwnerFreezeListModule.
 */
public final class NumOwnerFreezeListModule_ProvideViewFactory implements Factory<MemberContract.View> {
  private final NumOwnerFreezeListModule module;

  public NumOwnerFreezeListModule_ProvideViewFactory(NumOwnerFreezeListModule module) {
    this.module = module;
  }

  @Override
  public MemberContract.View get() {
    // checkNotNull throws a NullPointerException with this message if the module holds a null
    // view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberContract.View> provide(NumOwnerFreezeListModule module) {
    return new NumOwnerFreezeListModule_ProvideViewFactory(module);
  }
}
