/*
 * Makes the page held by MineModule available through Factory.get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the "my" page stored in MineModule.
 */
public final class MineModule_ProvideViewFactory implements Factory<MineContract.View2> {
  private final MineModule module;

  public MineModule_ProvideViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View2 get() {
    // Returns the same page on each call. A module built with null makes every call throw
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.View2> provide(MineModule module) {
    return new MineModule_ProvideViewFactory(module);
  }
}
