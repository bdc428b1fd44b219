package unnamed;

import javax.inject.Provider;

public final class FirstModuleWrapperFactory implements dbl<HistoryContract.HistoryModel> {
  private final FirstModule module;

  private final Provider<AccountPresenterA> wrapperProvider;

  public FirstModuleWrapperFactory(
      FirstModule module, Provider<AccountPresenterA> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override 
  public HistoryContract.HistoryModel b() {
    return newInstance();
  }

  /**
   * Takes one presenter from the provider per call and passes it through the module. The result
   * goes to dbt.a together with the null-return message.
   */
  public HistoryContract.HistoryModel newInstance() {
    return dbt.a(
        module.provideWrapper(wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<HistoryContract.HistoryModel> create(FirstModule module, Provider<AccountPresenterA> wrapperProvider) {
    return new FirstModuleWrapperFactory(module, wrapperProvider);
  }

  /** Proxies {@link FirstModule#provideWrapper(AccountPresenterA)}. */
  public static HistoryContract.HistoryModel provideWrapper(FirstModule instance, AccountPresenterA wrapperInstance) {
    // Calls the module directly and skips dbt.a.
    return instance.provideWrapper(wrapperInstance);
  }
}
