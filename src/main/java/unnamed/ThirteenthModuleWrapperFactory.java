/*
 * Resolves SeventhContract.SeventhModel. newInstance takes one PairSubmitPresenter from
 * wrapperProvider on each call and passes it to the module's provideWrapper, which returns the
 * same object as the model type; Preconditions.checkNotNull turns a null into a
 * NullPointerException. The static provideWrapper accepts a presenter directly and skips the
 * check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirteenthModuleWrapperFactory implements Factory<SeventhContract.SeventhModel> {
  private final ThirteenthModule module;

  private final Provider<PairSubmitPresenter> wrapperProvider;

  public ThirteenthModuleWrapperFactory(
      ThirteenthModule module, Provider<PairSubmitPresenter> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public SeventhContract.SeventhModel get() {
    return newInstance();
  }

  public SeventhContract.SeventhModel newInstance() {
    // Nothing is stored between calls, so each get asks the provider again; whether one presenter
    // is shared depends on that provider.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SeventhContract.SeventhModel> create(ThirteenthModule module, Provider<PairSubmitPresenter> wrapperProvider) {
    return new ThirteenthModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link ThirteenthModule#provideWrapper(PairSubmitPresenter)}. */
  public static SeventhContract.SeventhModel provideWrapper(ThirteenthModule instance, PairSubmitPresenter wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
