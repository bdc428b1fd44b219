/*
 * Provides FifthContract.FifthModel by taking a SingleQueryPresenter from wrapperProvider on each
 * newInstance call. The presenter goes through the module's provideWrapper, which returns it as
 * the model type, and Preconditions.checkNotNull turns a null into a NullPointerException. The
 * static provideWrapper accepts a ready presenter and skips that check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EleventhModuleWrapperFactory implements Factory<FifthContract.FifthModel> {
  private final EleventhModule module;

  private final Provider<SingleQueryPresenter> wrapperProvider;

  public EleventhModuleWrapperFactory(
      EleventhModule module, Provider<SingleQueryPresenter> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public FifthContract.FifthModel get() {
    return newInstance();
  }

  public FifthContract.FifthModel newInstance() {
    // No result is stored, so every get repeats the provider lookup; any sharing comes from the
    // provider itself.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FifthContract.FifthModel> create(EleventhModule module, Provider<SingleQueryPresenter> wrapperProvider) {
    return new EleventhModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link EleventhModule#provideWrapper(SingleQueryPresenter)}. */
  public static FifthContract.FifthModel provideWrapper(EleventhModule instance, SingleQueryPresenter wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
