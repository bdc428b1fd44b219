/*
 * Resolves ThirdContract.ThirdModel. newInstance takes one PlainPresenter from wrapperProvider on
 * each call and hands it to the module's provideWrapper, which returns it unchanged; a null result
 * is rejected by Preconditions.checkNotNull. The static provideWrapper takes the presenter
 * directly and has no null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NinthModuleWrapperFactory implements Factory<ThirdContract.ThirdModel> {
  private final NinthModule module;

  private final Provider<PlainPresenter> wrapperProvider;

  public NinthModuleWrapperFactory(
      NinthModule module, Provider<PlainPresenter> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public ThirdContract.ThirdModel get() {
    return newInstance();
  }

  public ThirdContract.ThirdModel newInstance() {
    // The provider is asked on every get; the factory keeps no instance of its own.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThirdContract.ThirdModel> create(NinthModule module, Provider<PlainPresenter> wrapperProvider) {
    return new NinthModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link NinthModule#provideWrapper(PlainPresenter)}. */
  public static ThirdContract.ThirdModel provideWrapper(NinthModule instance, PlainPresenter wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
