/*
 * Adapts MineModule.provideModel to a Factory, so the "my" page's model is whatever
 * MyFragmentRepository the given provider yields.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the "my" page model through MineModule from the repository provider.
 */
public final class MineModule_ProvidePresenterFactory implements Factory<MineContract.Model> {
  private final MineModule module;

  private final Provider<MyFragmentRepository> sourceProvider;

  public MineModule_ProvidePresenterFactory(MineModule module, Provider<MyFragmentRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MineContract.Model get() {
    // The repository is obtained first and passed through the module unchanged. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.Model> provide(MineModule module, Provider<MyFragmentRepository> sourceProvider) {
    return new MineModule_ProvidePresenterFactory(module, sourceProvider);
  }
}
