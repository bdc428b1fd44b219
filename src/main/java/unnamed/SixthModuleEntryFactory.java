package unnamed;

public final class SixthModuleEntryFactory implements dbl<InvoiceContract.View2> {
  private final SixthModule module;

  public SixthModuleEntryFactory(SixthModule module) {
    this.module = module;
  }

  @Override 
  public InvoiceContract.View2 b() {
    return newInstance();
  }

  /**
   * The module hands back the same stored view on every call. It is passed to dbt.a with the
   * null-return message.
   */
  public InvoiceContract.View2 newInstance() {
    return dbt.a(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<InvoiceContract.View2> create(SixthModule module) {
    return new SixthModuleEntryFactory(module);
  }

  /** Proxies {@link SixthModule#provideEntry()}. */
  public static InvoiceContract.View2 provideEntry(SixthModule instance) {
    // Calls the module directly and skips dbt.a.
    return instance.provideEntry();
  }
}
