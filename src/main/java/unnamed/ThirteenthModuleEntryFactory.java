package unnamed;

public final class ThirteenthModuleEntryFactory implements dbl<SeventhContract.SeventhView> {
  private final ThirteenthModule module;

  public ThirteenthModuleEntryFactory(ThirteenthModule module) {
    this.module = module;
  }

  @Override 
  public SeventhContract.SeventhView b() {
    return newInstance();
  }

  /**
   * The module hands back the same stored view on every call. It is passed to dbt.a with the
   * null-return message first.
   */
  public SeventhContract.SeventhView newInstance() {
    return dbt.a(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<SeventhContract.SeventhView> create(ThirteenthModule module) {
    return new ThirteenthModuleEntryFactory(module);
  }

  /** Proxies {@link ThirteenthModule#provideEntry()}. */
  public static SeventhContract.SeventhView provideEntry(ThirteenthModule instance) {
    // Calls the module directly and skips dbt.a.
    return instance.provideEntry();
  }
}
