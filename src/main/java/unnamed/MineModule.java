package unnamed;

import dagger.Provides;

/**
 * Module of the "my" page: the screen itself, and the repository as its model.
 */
@ModuleDeclaration
public class MineModule {

  private MineContract.View2 view;

  public MineModule(MineContract.View2 view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  MineContract.View2 provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  MineContract.Model provideModel(MyFragmentRepository repository) {
    return repository;
  }
}
