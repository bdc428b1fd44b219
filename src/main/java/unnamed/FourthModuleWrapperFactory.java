/*
 * Resolves RefundContract.Model. Each newInstance call takes one AccountPresenterD from
 * wrapperProvider and passes it to the module's provideWrapper, which returns it unchanged;
 * Preconditions.checkNotNull rejects null. The static provideWrapper receives a presenter directly
 * and performs no null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FourthModuleWrapperFactory implements Factory<RefundContract.Model> {
  private final FourthModule module;

  private final Provider<AccountPresenterD> wrapperProvider;

  public FourthModuleWrapperFactory(
      FourthModule module, Provider<AccountPresenterD> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public RefundContract.Model get() {
    return newInstance();
  }

  public RefundContract.Model newInstance() {
    // The provider is consulted on every get, because the factory stores no result.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefundContract.Model> create(FourthModule module, Provider<AccountPresenterD> wrapperProvider) {
    return new FourthModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link FourthModule#provideWrapper(AccountPresenterD)}. */
  public static RefundContract.Model provideWrapper(FourthModule instance, AccountPresenterD wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
