package unnamed;

import dagger.Provides;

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
  @Provides
  QueryHolder.QueryView provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  QueryHolder.QueryModel provideModel(IncomeDetailsModel model) {
    return model;
  }
}
