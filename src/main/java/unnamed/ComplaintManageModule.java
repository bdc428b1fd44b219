package unnamed;

import dagger.Provides;

/**
 * Module of the complaint manage screen and its pages: the screen itself, and the item source as
 * its model.
 */
@ModuleDeclaration
public class ComplaintManageModule {

  private ItemHolder.View view;

  public ComplaintManageModule(ItemHolder.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  ItemHolder.View provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  ItemHolder.Model provideModel(ItemSource source) {
    return source;
  }
}
