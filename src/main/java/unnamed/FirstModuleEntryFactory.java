package unnamed;

public final class FirstModuleEntryFactory implements dbl<HistoryContract.HistoryView> {
  private final FirstModule module;

  public FirstModuleEntryFactory(FirstModule module) {
    this.module = module;
  }

  @Override 
  public HistoryContract.HistoryView b() {
    return newInstance();
  }

  /**
   * The module hands back the same stored view on every call. It is passed to dbt.a with the
   * null-return message.
   */
  public HistoryContract.HistoryView newInstance() {
    return dbt.a(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<HistoryContract.HistoryView> create(FirstModule module) {
    return new FirstModuleEntryFactory(module);
  }

  /** Proxies {@link FirstModule#provideEntry()}. */
  public static HistoryContract.HistoryView provideEntry(FirstModule instance) {
    // Calls the module directly and skips dbt.a.
    return instance.provideEntry();
  }
}
