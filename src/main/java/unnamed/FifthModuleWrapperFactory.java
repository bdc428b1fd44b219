package unnamed;

import javax.inject.Provider;

public final class FifthModuleWrapperFactory implements dbl<BankCardContract.Model> {
  private final FifthModule module;

  private final Provider<AccountPresenterE> wrapperProvider;

  public FifthModuleWrapperFactory(
      FifthModule module, Provider<AccountPresenterE> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public BankCardContract.Model b() {
    return newInstance();
  }

  /**
   * Takes one presenter from the provider per call and passes it through the module. The result
   * goes to dbt.a with the null-return message.
   */
  public BankCardContract.Model newInstance() {
    return dbt.a(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<BankCardContract.Model> create(FifthModule module, Provider<AccountPresenterE> wrapperProvider) {
    return new FifthModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link FifthModule#provideWrapper(AccountPresenterE)}. */
  public static BankCardContract.Model provideWrapper(FifthModule instance, AccountPresenterE wrapperInstance) {
    // Calls the module directly and skips dbt.a.
    return instance.provideWrapper(wrapperInstance);
  }
}
