package unnamed;

@ModuleDeclaration
public class SecondModule {

  private AccountTotalRevenueContract.View2 entry;

  public SecondModule(AccountTotalRevenueContract.View2 view) {
    this.entry = view;
  }

  /**
   * Returns the view given to the constructor every time, even null.
   */
  @ActivityScope
  @ProvidesMethod
  AccountTotalRevenueContract.View2 provideEntry() {
    return entry;
  }

  /**
   * Exposes the presenter as the contract model, unchanged.
   */
  @ActivityScope
  @ProvidesMethod
  AccountTotalRevenueContract.Model provideWrapper(AccountPresenterB presenter) {
    return presenter;
  }

}
