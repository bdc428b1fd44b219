/*
 * Dagger factory for NumOwnerContract.Model on the account owner's collection screen. get takes a
 * NumOwnerCollectionRepository from sourceProvider and returns what
 * NumOwnerCollectionModule.provideModel gives back, which is that repository itself.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the collection model through NumOwnerCollectionModule from the repository provider.
 */
public final class NumOwnerCollectionModule_ProvidePresenterFactory implements Factory<NumOwnerContract.Model> {
  private final NumOwnerCollectionModule module;

  private final Provider<NumOwnerCollectionRepository> sourceProvider;

  public NumOwnerCollectionModule_ProvidePresenterFactory(NumOwnerCollectionModule module, Provider<NumOwnerCollectionRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public NumOwnerContract.Model get() {
    // A null from provideModel becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static method named provide that only wraps the constructor.
   */
  public static Factory<NumOwnerContract.Model> provide(NumOwnerCollectionModule module, Provider<NumOwnerCollectionRepository> sourceProvider) {
    return new NumOwnerCollectionModule_ProvidePresenterFactory(module, sourceProvider);
  }
}
