/*
 * Resolves FourthContract.FourthModel. newInstance pulls one PairActionPresenter from
 * wrapperProvider on each call and feeds it to the module's provideWrapper, which returns it as
 * the model type; a null result is rejected by Preconditions.checkNotNull. The static
 * provideWrapper takes a presenter directly and has no null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TenthModuleWrapperFactory implements Factory<FourthContract.FourthModel> {
  private final TenthModule module;

  private final Provider<PairActionPresenter> wrapperProvider;

  public TenthModuleWrapperFactory(
      TenthModule module, Provider<PairActionPresenter> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public FourthContract.FourthModel get() {
    return newInstance();
  }

  public FourthContract.FourthModel newInstance() {
    // No instance is cached, so each get repeats the provider call; sharing depends on the
    // provider given to create.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FourthContract.FourthModel> create(TenthModule module, Provider<PairActionPresenter> wrapperProvider) {
    return new TenthModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link TenthModule#provideWrapper(PairActionPresenter)}. */
  public static FourthContract.FourthModel provideWrapper(TenthModule instance, PairActionPresenter wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
