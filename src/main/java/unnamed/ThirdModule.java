package unnamed;

@ModuleDeclaration
public class ThirdModule {

  private OrderContract.View2 entry;

  public ThirdModule(OrderContract.View2 view) {
    this.entry = view;
  }

  /**
   * Returns the view given to the constructor every time, even null.
   */
  @ActivityScope
  @ProvidesMethod
  OrderContract.View2 provideEntry() {
    return entry;
  }

  /**
   * Exposes the presenter as the contract model, unchanged.
   */
  @ActivityScope
  @ProvidesMethod
  OrderContract.Model provideWrapper(AccountPresenterC presenter) {
    return presenter;
  }

}
