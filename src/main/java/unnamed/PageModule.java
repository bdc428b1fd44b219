package unnamed;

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
  @ProvidesMethod
  PageHolder.View provideView() {
    return view;
  }

  @ActivityScope
  @ProvidesMethod
  PageHolder.Model provideModel(PageSource source) {
    return source;
  }
}
