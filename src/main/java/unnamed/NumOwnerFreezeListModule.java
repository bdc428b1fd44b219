package unnamed;

import dagger.Provides;

/**
 * Module of the account owner's frozen deposit screen: the screen itself, and the repository as its model.
 */
@ModuleDeclaration
public class NumOwnerFreezeListModule {

  private MemberContract.View view;

  public NumOwnerFreezeListModule(MemberContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  MemberContract.View provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  MemberContract.Model provideModel(NumOwnerFreezeListRepository repository) {
    return repository;
  }
}
