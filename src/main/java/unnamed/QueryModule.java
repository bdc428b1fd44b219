package unnamed;

/**
 * Module of the income detail screen: the screen itself, and the detail model.
 */
@ModuleDeclaration
public class QueryModule {

  private QueryHolder.QueryView view;

  public QueryModule(QueryHolder.QueryView view) {
    this.view = view;
  }

  @ActivityScope
  @ProvidesMethod
  QueryHolder.QueryView provideView() {
    return view;
  }

  @ActivityScope
  @ProvidesMethod
  QueryHolder.QueryModel provideModel(IncomeDetailsModel model) {
    return model;
  }
}
