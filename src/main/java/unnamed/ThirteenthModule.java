/*
 * Returns the SeventhContract.SeventhView passed to its constructor and binds the injected
 * PairSubmitPresenter as the SeventhContract.SeventhModel.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ThirteenthModule {

  private SeventhContract.SeventhView entry;

  public ThirteenthModule(SeventhContract.SeventhView view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  SeventhContract.SeventhView provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  SeventhContract.SeventhModel provideWrapper(PairSubmitPresenter presenter) {
    return presenter;
  }

}
