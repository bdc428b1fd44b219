/*
 * Returns the RefundContract.RefundView passed to its constructor and binds the injected
 * AccountPresenterD as the RefundContract.Model.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class FourthModule {

  private RefundContract.RefundView entry;

  public FourthModule(RefundContract.RefundView view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  RefundContract.RefundView provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  RefundContract.Model provideWrapper(AccountPresenterD presenter) {
    return presenter;
  }

}
