/*
 * Resolves HistoryContract.HistoryModel. newInstance takes one AccountPresenterA from
 * wrapperProvider on each call and feeds it to the module's provideWrapper, which hands it back as
 * the model type; Preconditions.checkNotNull rejects a null result. The static provideWrapper
 * takes a presenter directly and skips that check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstModuleWrapperFactory implements Factory<HistoryContract.HistoryModel> {
  private final FirstModule module;

  private final Provider<AccountPresenterA> wrapperProvider;

  public FirstModuleWrapperFactory(
      FirstModule module, Provider<AccountPresenterA> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public HistoryContract.HistoryModel get() {
    return newInstance();
  }

  public HistoryContract.HistoryModel newInstance() {
    // Nothing is cached here, so each get triggers a new provider lookup; the provider decides
    // whether the instance is shared.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryContract.HistoryModel> create(FirstModule module, Provider<AccountPresenterA> wrapperProvider) {
    return new FirstModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link FirstModule#provideWrapper(AccountPresenterA)}. */
  public static HistoryContract.HistoryModel provideWrapper(FirstModule instance, AccountPresenterA wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
