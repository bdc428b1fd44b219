package unnamed;

@ModuleDeclaration
public class SecondModule {

  private ProfileContract.View2 entry;

  public SecondModule(ProfileContract.View2 view) {
    this.entry = view;
  }

  /**
   * Returns the view given to the constructor every time, even null.
   */
  @ActivityScope
  @ProvidesMethod
  ProfileContract.View2 provideEntry() {
    return entry;
  }

  /**
   * Exposes the presenter as the contract model, unchanged.
   */
  @ActivityScope
  @ProvidesMethod
  ProfileContract.Model provideWrapper(AccountPresenterB presenter) {
    return presenter;
  }

}
