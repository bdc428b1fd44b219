package unnamed;

public final class FifthModuleEntryFactory implements dbl<BankCardContract.View2> {
  private final FifthModule module;

  public FifthModuleEntryFactory(FifthModule module) {
    this.module = module;
  }

  @Override 
  public BankCardContract.View2 b() {
    return newInstance();
  }

  /**
   * The module hands back the same stored view on every call. It is passed to dbt.a with the
   * null-return message.
   */
  public BankCardContract.View2 newInstance() {
    return dbt.a(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<BankCardContract.View2> create(FifthModule module) {
    return new FifthModuleEntryFactory(module);
  }

  /** Proxies {@link FifthModule#provideEntry()}. */
  public static BankCardContract.View2 provideEntry(FifthModule instance) {
    // Calls the module directly and skips dbt.a.
    return instance.provideEntry();
  }
}
