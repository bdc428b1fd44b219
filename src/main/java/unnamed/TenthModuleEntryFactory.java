package unnamed;

public final class TenthModuleEntryFactory implements dbl<FourthContract.FourthView> {
  private final TenthModule module;

  public TenthModuleEntryFactory(TenthModule module) {
    this.module = module;
  }

  @Override 
  public FourthContract.FourthView b() {
    return newInstance();
  }

  /**
   * The module hands back the same stored view on every call. It is passed to dbt.a with the
   * null-return message.
   */
  public FourthContract.FourthView newInstance() {
    return dbt.a(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<FourthContract.FourthView> create(TenthModule module) {
    return new TenthModuleEntryFactory(module);
  }

  /** Proxies {@link TenthModule#provideEntry()}. */
  public static FourthContract.FourthView provideEntry(TenthModule instance) {
    // Calls the module directly and skips dbt.a.
    return instance.provideEntry();
  }
}
