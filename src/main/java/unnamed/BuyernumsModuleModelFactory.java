/*
 * Adapts BuyernumsModule.provideModel to the Factory interface: get resolves the repository, the
 * module returns it as the screen's model, and a null result is rejected.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the buy-listing-slots model through BuyernumsModule from the repository provider.
 */
public final class BuyernumsModuleModelFactory implements Factory<BuyernumsContract.Model> {
  private final BuyernumsModule module;

  private final Provider<BuyernumsRepository> sourceProvider;

  public BuyernumsModuleModelFactory(BuyernumsModule module, Provider<BuyernumsRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public BuyernumsContract.Model get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideModel(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyernumsContract.Model> create(BuyernumsModule module, Provider<BuyernumsRepository> sourceProvider) {
    return new BuyernumsModuleModelFactory(module, sourceProvider);
  }
}
