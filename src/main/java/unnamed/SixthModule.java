/*
 * Returns the InvoiceContract.View2 passed at construction and binds the injected
 * AccountPresenterF as the InvoiceContract.Model.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class SixthModule {

  private InvoiceContract.View2 entry;

  public SixthModule(InvoiceContract.View2 view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  InvoiceContract.View2 provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  InvoiceContract.Model provideWrapper(AccountPresenterF presenter) {
    return presenter;
  }

}
