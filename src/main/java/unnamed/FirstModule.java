package unnamed;

@ModuleDeclaration
public class FirstModule {

  private HistoryContract.HistoryView entry;

  public FirstModule(HistoryContract.HistoryView view) {
    this.entry = view;
  }

  /**
   * Returns the view given to the constructor every time, even null.
   */
  @ActivityScope
  @ProvidesMethod
  HistoryContract.HistoryView provideEntry() {
    return entry;
  }

  /**
   * Exposes the presenter as the contract model, unchanged.
   */
  @ActivityScope
  @ProvidesMethod
  HistoryContract.HistoryModel provideWrapper(AccountPresenterA presenter) {
    return presenter;
  }

}
