package unnamed;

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
  @ProvidesMethod
  MenuHolder.MenuView provideView() {
    return view;
  }

  @ActivityScope
  @ProvidesMethod
  MenuHolder.MenuModel provideModel(IncomeStatisticsModel model) {
    return model;
  }
}
