package unnamed;

public final class TwelfthModuleEntryFactory implements dbl<SixthContract.SixthView> {
  private final TwelfthModule module;

  public TwelfthModuleEntryFactory(TwelfthModule module) {
    this.module = module;
  }

  @Override 
  public SixthContract.SixthView b() {
    return newInstance();
  }

  /**
   * The module hands back the same stored view on every call. It is passed to dbt.a with the
   * null-return message.
   */
  public SixthContract.SixthView newInstance() {
    return dbt.a(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<SixthContract.SixthView> create(TwelfthModule module) {
    return new TwelfthModuleEntryFactory(module);
  }

  /** Proxies {@link TwelfthModule#provideEntry()}. */
  public static SixthContract.SixthView provideEntry(TwelfthModule instance) {
    // Calls the module directly and skips dbt.a.
    return instance.provideEntry();
  }
}
