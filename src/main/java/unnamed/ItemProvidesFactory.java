/*
 * Each get() pulls one ItemSource from the provider and hands it to
 * ComplaintManageModule.provideModel. A null result is rejected through checkNotNull, which throws
 * with the given message.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the complaint manage model through ComplaintManageModule from the item source provider.
 */
public final class ItemProvidesFactory implements Factory<ItemHolder.Model> {
  private final ComplaintManageModule module;

  private final Provider<ItemSource> sourceProvider;

  public ItemProvidesFactory(ComplaintManageModule module, Provider<ItemSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ItemHolder.Model get() {
    // Nothing is cached here: every call asks the source provider again before the module is
    // called.
    return Preconditions.checkNotNull(
        module.provideModel(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemHolder.Model> create(ComplaintManageModule module, Provider<ItemSource> sourceProvider) {
    return new ItemProvidesFactory(module, sourceProvider);
  }
}
