/*
 * Returns the HistoryContract.HistoryView it was constructed with and exposes the injected
 * AccountPresenterA as the HistoryContract.HistoryModel.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class FirstModule {

  private HistoryContract.HistoryView entry;

  public FirstModule(HistoryContract.HistoryView view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  HistoryContract.HistoryView provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  HistoryContract.HistoryModel provideWrapper(AccountPresenterA presenter) {
    return presenter;
  }

}
