/*
 * Resolves InvoiceContract.Model. Each newInstance call takes one AccountPresenterF from
 * wrapperProvider and passes it to the module's provideWrapper, which returns it unchanged;
 * Preconditions.checkNotNull rejects a null. The static provideWrapper takes the presenter as an
 * argument and performs no null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SixthModuleWrapperFactory implements Factory<InvoiceContract.Model> {
  private final SixthModule module;

  private final Provider<AccountPresenterF> wrapperProvider;

  public SixthModuleWrapperFactory(
      SixthModule module, Provider<AccountPresenterF> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public InvoiceContract.Model get() {
    return newInstance();
  }

  public InvoiceContract.Model newInstance() {
    // A new provider lookup happens on every get, since no result is kept here.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceContract.Model> create(SixthModule module, Provider<AccountPresenterF> wrapperProvider) {
    return new SixthModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link SixthModule#provideWrapper(AccountPresenterF)}. */
  public static InvoiceContract.Model provideWrapper(SixthModule instance, AccountPresenterF wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
