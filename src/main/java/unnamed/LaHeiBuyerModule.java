package unnamed;

import dagger.Provides;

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
  @Provides
  LaHeiBuyerContract.View provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  LaHeiBuyerContract.Model provideModel(LaHeiBuyerModel model) {
    return model;
  }
}
