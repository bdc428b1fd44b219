/*
 * Returns the SixthContract.SixthView given at construction and binds the injected
 * TokenActionPresenter as the SixthContract.SixthModel.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class TwelfthModule {

  private SixthContract.SixthView entry;

  public TwelfthModule(SixthContract.SixthView view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  SixthContract.SixthView provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  SixthContract.SixthModel provideWrapper(TokenActionPresenter presenter) {
    return presenter;
  }

}
