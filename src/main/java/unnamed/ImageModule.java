package unnamed;

/**
 * Module of the income history screen: the screen itself, and the history model.
 */
@ModuleDeclaration
public class ImageModule {

  private ImageHolder.ImageView view;

  public ImageModule(ImageHolder.ImageView view) {
    this.view = view;
  }

  @ActivityScope
  @ProvidesMethod
  ImageHolder.ImageView provideView() {
    return view;
  }

  @ActivityScope
  @ProvidesMethod
  ImageHolder.ImageModel provideModel(HistoryIncomeModel model) {
    return model;
  }
}
