/*
 * Returns the view given to its constructor and exposes the injected BatchActionPresenter under
 * the BindManagerContract.SecondModel type.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class EighthModule {

  private BindManagerContract.BindManagerContractView entry;

  public EighthModule(BindManagerContract.BindManagerContractView view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  BindManagerContract.BindManagerContractView provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  BindManagerContract.SecondModel provideWrapper(BatchActionPresenter presenter) {
    return presenter;
  }

}
