package unnamed;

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
  @ProvidesMethod
  MemberContract.View provideView() {
    return view;
  }

  @ActivityScope
  @ProvidesMethod
  MemberContract.Model provideModel(NumOwnerFreezeListRepository repository) {
    return repository;
  }
}
