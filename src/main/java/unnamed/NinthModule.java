/*
 * Returns the ThirdContract.ThirdView given at construction and binds the injected PlainPresenter
 * as the ThirdContract.ThirdModel.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class NinthModule {

  private ThirdContract.ThirdView entry;

  public NinthModule(ThirdContract.ThirdView view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  ThirdContract.ThirdView provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  ThirdContract.ThirdModel provideWrapper(PlainPresenter presenter) {
    return presenter;
  }

}
