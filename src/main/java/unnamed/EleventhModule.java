/*
 * Hands out the FifthContract.FifthView it was built with and binds the injected
 * SingleQueryPresenter as the FifthContract.FifthModel.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class EleventhModule {

  private FifthContract.FifthView entry;

  public EleventhModule(FifthContract.FifthView view) {
    this.entry = view;
  }

  @ActivityScope
  @Provides
  FifthContract.FifthView provideEntry() {
    return entry;
  }

  @ActivityScope
  @Provides
  FifthContract.FifthModel provideWrapper(SingleQueryPresenter presenter) {
    return presenter;
  }

}
