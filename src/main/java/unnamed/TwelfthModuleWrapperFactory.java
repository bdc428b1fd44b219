/*
 * Resolves SixthContract.SixthModel. Each newInstance call pulls one TokenActionPresenter from
 * wrapperProvider and gives it to the module's provideWrapper, which returns it unchanged; a null
 * result is rejected by Preconditions.checkNotNull. The static provideWrapper takes the presenter
 * as an argument and has no null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwelfthModuleWrapperFactory implements Factory<SixthContract.SixthModel> {
  private final TwelfthModule module;

  private final Provider<TokenActionPresenter> wrapperProvider;

  public TwelfthModuleWrapperFactory(
      TwelfthModule module, Provider<TokenActionPresenter> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public SixthContract.SixthModel get() {
    return newInstance();
  }

  public SixthContract.SixthModel newInstance() {
    // The factory keeps no instance, so every get calls the provider again and the provider
    // decides whether the presenter is reused.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SixthContract.SixthModel> create(TwelfthModule module, Provider<TokenActionPresenter> wrapperProvider) {
    return new TwelfthModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link TwelfthModule#provideWrapper(TokenActionPresenter)}. */
  public static SixthContract.SixthModel provideWrapper(TwelfthModule instance, TokenActionPresenter wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
