package unnamed;

@ModuleDeclaration
public class NinthModule {

  private ThirdContract.ThirdView entry;

  public NinthModule(ThirdContract.ThirdView view) {
    this.entry = view;
  }

  /**
   * Returns the view given to the constructor every time, even null.
   */
  @ActivityScope
  @ProvidesMethod
  ThirdContract.ThirdView provideEntry() {
    return entry;
  }

  /**
   * Exposes the presenter as the ThirdModel contract, unchanged.
   */
  @ActivityScope
  @ProvidesMethod
  ThirdContract.ThirdModel provideWrapper(PlainPresenter presenter) {
    return presenter;
  }

}
