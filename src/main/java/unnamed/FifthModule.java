/*
 * Returns the BankCardContract.View2 passed at construction and binds the injected
 * AccountPresenterE as the BankCardContract.Model.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class FifthModule {

  private BankCardContract.View2 entry;

  public FifthModule(BankCardContract.View2 view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  BankCardContract.View2 provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  BankCardContract.Model provideWrapper(AccountPresenterE presenter) {
    return presenter;
  }

}
