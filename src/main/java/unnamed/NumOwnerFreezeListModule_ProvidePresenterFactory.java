/*
 * Dagger factory for MemberContract.Model on the owner's frozen deposit screen. get takes a
 * NumOwnerFreezeListRepository from sourceProvider and returns what
 * NumOwnerFreezeListModule.provideModel gives back, which is the repository itself typed as the
 * model.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the frozen deposit model through NumOwnerFreezeListModule from the repository provider.
 */
public final class NumOwnerFreezeListModule_ProvidePresenterFactory implements Factory<MemberContract.Model> {
  private final NumOwnerFreezeListModule module;

  private final Provider<NumOwnerFreezeListRepository> sourceProvider;

  public NumOwnerFreezeListModule_ProvidePresenterFactory(NumOwnerFreezeListModule module, Provider<NumOwnerFreezeListRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MemberContract.Model get() {
    // A null from provideModel becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static method named provide that only wraps the constructor.
   */
  public static Factory<MemberContract.Model> provide(NumOwnerFreezeListModule module, Provider<NumOwnerFreezeListRepository> sourceProvider) {
    return new NumOwnerFreezeListModule_ProvidePresenterFactory(module, sourceProvider);
  }
}
