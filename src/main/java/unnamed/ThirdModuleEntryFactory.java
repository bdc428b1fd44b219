package unnamed;

public final class ThirdModuleEntryFactory implements dbl<OrderContract.View2> {
  private final ThirdModule module;

  public ThirdModuleEntryFactory(ThirdModule module) {
    this.module = module;
  }

  @Override 
  public OrderContract.View2 b() {
    return newInstance();
  }

  /**
   * The module hands back the same stored view on every call. It is passed to dbt.a with the
   * null-return message.
   */
  public OrderContract.View2 newInstance() {
    return dbt.a(
        module.provideEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<OrderContract.View2> create(ThirdModule module) {
    return new ThirdModuleEntryFactory(module);
  }

  /** Proxies {@link ThirdModule#provideEntry()}. */
  public static OrderContract.View2 provideEntry(ThirdModule instance) {
    // Calls the module directly, skipping dbt.a.
    return instance.provideEntry();
  }
}
