package unnamed;

import dagger.Provides;

/**
 * Module of the income statistics screen: the screen itself, and the statistics model.
 */
@ModuleDeclaration
public class MenuModule {

  private MenuHolder.MenuView view;

  public MenuModule(MenuHolder.MenuView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  MenuHolder.MenuView provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  MenuHolder.MenuModel provideModel(IncomeStatisticsModel model) {
    return model;
  }
}
