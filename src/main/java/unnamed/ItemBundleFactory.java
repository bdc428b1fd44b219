/*
 * The module is asked again on each get(). A null view is rejected at once by checkNotNull with
 * the message shown, before it can reach an injection target.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the complaint manage screen stored in ComplaintManageModule.
 */
public final class ItemBundleFactory implements Factory<ItemHolder.View> {
  private final ComplaintManageModule module;

  public ItemBundleFactory(ComplaintManageModule module) {
    this.module = module;
  }

  @Override
  public ItemHolder.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemHolder.View> create(ComplaintManageModule module) {
    return new ItemBundleFactory(module);
  }
}
