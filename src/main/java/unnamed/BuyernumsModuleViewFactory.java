/*
 * Adapts BuyernumsModule.provideView to the Factory interface, returning the screen object the
 * module was built with.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the buy-listing-slots screen stored in BuyernumsModule.
 */
public final class BuyernumsModuleViewFactory implements Factory<BuyernumsContract.View> {
  private final BuyernumsModule module;

  public BuyernumsModuleViewFactory(BuyernumsModule module) {
    this.module = module;
  }

  @Override
  public BuyernumsContract.View get() {
    // A module built with a null view makes get throw a NullPointerException here instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyernumsContract.View> create(BuyernumsModule module) {
    return new BuyernumsModuleViewFactory(module);
  }
}
