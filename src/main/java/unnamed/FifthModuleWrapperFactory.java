/*
 * Resolves BankCardContract.Model. Each newInstance call pulls one AccountPresenterE from
 * wrapperProvider and passes it to the module's provideWrapper, which returns it unchanged; a null
 * result is rejected by Preconditions.checkNotNull. The static provideWrapper takes the presenter
 * as an argument and has no null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FifthModuleWrapperFactory implements Factory<BankCardContract.Model> {
  private final FifthModule module;

  private final Provider<AccountPresenterE> wrapperProvider;

  public FifthModuleWrapperFactory(
      FifthModule module, Provider<AccountPresenterE> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public BankCardContract.Model get() {
    return newInstance();
  }

  public BankCardContract.Model newInstance() {
    // The provider is called afresh on every get, as the factory keeps no instance.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankCardContract.Model> create(FifthModule module, Provider<AccountPresenterE> wrapperProvider) {
    return new FifthModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link FifthModule#provideWrapper(AccountPresenterE)}. */
  public static BankCardContract.Model provideWrapper(FifthModule instance, AccountPresenterE wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
