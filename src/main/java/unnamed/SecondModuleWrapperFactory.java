/*
 * Resolves AccountTotalRevenueContract.Model. Each newInstance call pulls one AccountPresenterB
 * from wrapperProvider and passes it to the module's provideWrapper, which returns the same object
 * as the model type; Preconditions.checkNotNull rejects a null. The static provideWrapper accepts
 * a presenter directly and performs no check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondModuleWrapperFactory implements Factory<AccountTotalRevenueContract.Model> {
  private final SecondModule module;

  private final Provider<AccountPresenterB> wrapperProvider;

  public SecondModuleWrapperFactory(
      SecondModule module, Provider<AccountPresenterB> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public AccountTotalRevenueContract.Model get() {
    return newInstance();
  }

  public AccountTotalRevenueContract.Model newInstance() {
    // Because nothing is cached, each get repeats the provider call; whether the presenter is
    // shared is up to that provider.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountTotalRevenueContract.Model> create(SecondModule module, Provider<AccountPresenterB> wrapperProvider) {
    return new SecondModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link SecondModule#provideWrapper(AccountPresenterB)}. */
  public static AccountTotalRevenueContract.Model provideWrapper(SecondModule instance, AccountPresenterB wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
