package unnamed;

/**
 * Module of the blacklist-a-buyer screen: the screen itself, and its model.
 */
@ModuleDeclaration
public class LaHeiBuyerModule {

  private LaHeiBuyerContract.View view;

  public LaHeiBuyerModule(LaHeiBuyerContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @ProvidesMethod
  LaHeiBuyerContract.View provideView() {
    return view;
  }

  @ActivityScope
  @ProvidesMethod
  LaHeiBuyerContract.Model provideModel(LaHeiBuyerModel model) {
    return model;
  }
}
