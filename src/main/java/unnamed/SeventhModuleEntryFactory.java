package unnamed;

public final class SeventhModuleEntryFactory implements dbl<WithdrawContract.View2> {
  private final SeventhModule module;

  public SeventhModuleEntryFactory(SeventhModule module) {
    this.module = module;
  }

  @Override 
  public WithdrawContract.View2 b() {
    return newInstance();
  }

  /**
   * The module hands back the same stored view on every call. It is passed to dbt.a with the
   * null-return message.
   */
  public WithdrawContract.View2 newInstance() {
    return dbt.a(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<WithdrawContract.View2> create(SeventhModule module) {
    return new SeventhModuleEntryFactory(module);
  }

  /** Proxies {@link SeventhModule#provideEntry()}. */
  public static WithdrawContract.View2 provideEntry(SeventhModule instance) {
    // Calls the module directly and skips dbt.a.
    return instance.provideEntry();
  }
}
