/*
 * Returns the AccountTotalRevenueContract.View2 passed to its constructor and binds the injected
 * AccountPresenterB as the AccountTotalRevenueContract.Model.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class SecondModule {

  private AccountTotalRevenueContract.View2 entry;

  public SecondModule(AccountTotalRevenueContract.View2 view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  AccountTotalRevenueContract.View2 provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  AccountTotalRevenueContract.Model provideWrapper(AccountPresenterB presenter) {
    return presenter;
  }

}
