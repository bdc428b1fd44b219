/*
 * Resolves WithdrawContract.FirstModel. newInstance takes one TokenQueryPresenter from
 * wrapperProvider per call and gives it to the module's provideWrapper, which returns it
 * unchanged; Preconditions.checkNotNull turns a null result into a NullPointerException. The
 * static provideWrapper receives the presenter directly and skips that check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeventhModuleWrapperFactory implements Factory<WithdrawContract.FirstModel> {
  private final SeventhModule module;

  private final Provider<TokenQueryPresenter> wrapperProvider;

  public SeventhModuleWrapperFactory(
      SeventhModule module, Provider<TokenQueryPresenter> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public WithdrawContract.FirstModel get() {
    return newInstance();
  }

  public WithdrawContract.FirstModel newInstance() {
    // The factory stores nothing, so every get calls the provider again and the provider alone
    // decides whether the instance is reused.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawContract.FirstModel> create(SeventhModule module, Provider<TokenQueryPresenter> wrapperProvider) {
    return new SeventhModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link SeventhModule#provideWrapper(TokenQueryPresenter)}. */
  public static WithdrawContract.FirstModel provideWrapper(SeventhModule instance, TokenQueryPresenter wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
