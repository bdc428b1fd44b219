/*
 * Dagger factory for NumOwnerContract.View that returns NumOwnerCollectionModule.provideView, the
 * screen passed to the module's constructor, on every get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the collection screen stored in NumOwnerCollectionModule.
 */
public final class NumOwnerCollectionModule_ProvideViewFactory implements Factory<NumOwnerContract.View> {
  private final NumOwnerCollectionModule module;

  public NumOwnerCollectionModule_ProvideViewFactory(NumOwnerCollectionModule module) {
    this.module = module;
  }

  @Override
  public NumOwnerContract.View get() {
    // A null view is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static method named provide that only wraps the constructor.
   */
  public static Factory<NumOwnerContract.View> provide(NumOwnerCollectionModule module) {
    return new NumOwnerCollectionModule_ProvideViewFactory(module);
  }
}
