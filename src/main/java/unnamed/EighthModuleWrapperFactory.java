/*
 * Resolves the BindManagerContract.SecondModel binding. Each newInstance call takes one
 * BatchActionPresenter from wrapperProvider and hands it to the module's provideWrapper, which
 * returns it unchanged; Preconditions.checkNotNull rejects a null result. The static
 * provideWrapper takes a presenter directly and runs no null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EighthModuleWrapperFactory implements Factory<BindManagerContract.SecondModel> {
  private final EighthModule module;

  private final Provider<BatchActionPresenter> wrapperProvider;

  public EighthModuleWrapperFactory(
      EighthModule module, Provider<BatchActionPresenter> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public BindManagerContract.SecondModel get() {
    return newInstance();
  }

  public BindManagerContract.SecondModel newInstance() {
    // The provider is asked again on every call, so whether the same presenter comes back depends
    // on the provider passed to create.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindManagerContract.SecondModel> create(EighthModule module, Provider<BatchActionPresenter> wrapperProvider) {
    return new EighthModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link EighthModule#provideWrapper(BatchActionPresenter)}. */
  public static BindManagerContract.SecondModel provideWrapper(EighthModule instance, BatchActionPresenter wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
