package unnamed;

import dagger.Provides;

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
  @Provides
  ImageHolder.ImageView provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  ImageHolder.ImageModel provideModel(HistoryIncomeModel model) {
    return model;
  }
}
