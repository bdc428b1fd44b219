package unnamed;

@ModuleDeclaration
public class FifthModule {

  private BankCardContract.View2 entry;

  public FifthModule(BankCardContract.View2 view) {
    this.entry = view;
  }

  /**
   * Returns the view given to the constructor every time, even null.
   */
  @ActivityScope
  @ProvidesMethod
  BankCardContract.View2 provideEntry() {
    return entry;
  }

  /**
   * Exposes the presenter as the contract model, unchanged.
   */
  @ActivityScope
  @ProvidesMethod
  BankCardContract.Model provideWrapper(AccountPresenterE presenter) {
    return presenter;
  }

}
