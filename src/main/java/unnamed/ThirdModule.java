/*
 * Returns the OrderContract.View2 it was built with and binds the injected AccountPresenterC as
 * the OrderContract.Model.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ThirdModule {

  private OrderContract.View2 entry;

  public ThirdModule(OrderContract.View2 view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  OrderContract.View2 provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  OrderContract.Model provideWrapper(AccountPresenterC presenter) {
    return presenter;
  }

}
