package unnamed;

import dagger.Provides;

/**
 * Module of the complaint screen: the screen itself, and the page source as its model.
 */
@ModuleDeclaration
public class PageModule {

  private PageHolder.View view;

  public PageModule(PageHolder.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  PageHolder.View provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  PageHolder.Model provideModel(PageSource source) {
    return source;
  }
}
