/*
 * Returns the WithdrawContract.View2 it was built with and binds the injected TokenQueryPresenter
 * as the WithdrawContract.FirstModel.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class SeventhModule {

  private WithdrawContract.View2 entry;

  public SeventhModule(WithdrawContract.View2 view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  WithdrawContract.View2 provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  WithdrawContract.FirstModel provideWrapper(TokenQueryPresenter presenter) {
    return presenter;
  }

}
