/*
 * Exposes RedPModule.provideView() as a Dagger Factory. Every get() returns the one
 * MineApiCallbacks03 the module was given at construction.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the red packet screen stored in RedPModule.
 */
public final class RedpViewProviderFactory implements Factory<MineApiBundle03.MineApiCallbacks03> {
  private final RedPModule module;

  public RedpViewProviderFactory(RedPModule module) {
    this.module = module;
  }

  @Override
  public MineApiBundle03.MineApiCallbacks03 get() {
    // If the module was built with null, get() throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineApiBundle03.MineApiCallbacks03> provide(RedPModule module) {
    return new RedpViewProviderFactory(module);
  }
}
