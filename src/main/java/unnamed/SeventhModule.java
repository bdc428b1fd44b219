package unnamed;

@ModuleDeclaration
public class SeventhModule {

  private WithdrawContract.View2 entry;

  public SeventhModule(WithdrawContract.View2 view) {
    this.entry = view;
  }

  /**
   * Returns the view given to the constructor every time, even null.
   */
  @ActivityScope
  @ProvidesMethod
  WithdrawContract.View2 provideEntry() {
    return entry;
  }

  /**
   * Exposes the presenter as the FirstModel contract, unchanged.
   */
  @ActivityScope
  @ProvidesMethod
  WithdrawContract.FirstModel provideWrapper(TokenQueryPresenter presenter) {
    return presenter;
  }

}
