/*
 * Returns the FourthContract.FourthView given to its constructor and binds the injected
 * PairActionPresenter as the FourthContract.FourthModel.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class TenthModule {

  private FourthContract.FourthView entry;

  public TenthModule(FourthContract.FourthView view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  FourthContract.FourthView provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  FourthContract.FourthModel provideWrapper(PairActionPresenter presenter) {
    return presenter;
  }

}
