/*
 * Resolves OrderContract.Model. Each newInstance call takes one AccountPresenterC from
 * wrapperProvider and hands it to the module's provideWrapper, which returns it unchanged;
 * Preconditions.checkNotNull rejects a null result. The static provideWrapper receives a presenter
 * directly and performs no null check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdModuleWrapperFactory implements Factory<OrderContract.Model> {
  private final ThirdModule module;

  private final Provider<AccountPresenterC> wrapperProvider;

  public ThirdModuleWrapperFactory(
      ThirdModule module, Provider<AccountPresenterC> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public OrderContract.Model get() {
    return newInstance();
  }

  public OrderContract.Model newInstance() {
    // The provider is consulted on every get, because this factory holds no result.
    return Preconditions.checkNotNull(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderContract.Model> create(ThirdModule module, Provider<AccountPresenterC> wrapperProvider) {
    return new ThirdModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link ThirdModule#provideWrapper(AccountPresenterC)}. */
  public static OrderContract.Model provideWrapper(ThirdModule instance, AccountPresenterC wrapperInstance) {
    return instance.provideWrapper(wrapperInstance);
  }
}
