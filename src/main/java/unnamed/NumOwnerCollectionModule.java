package unnamed;

import dagger.Provides;

/**
 * Module of the account owner's collection screen: the screen itself, and the repository as its model.
 */
@ModuleDeclaration
public class NumOwnerCollectionModule {

  private NumOwnerContract.View view;

  public NumOwnerCollectionModule(NumOwnerContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  NumOwnerContract.View provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  NumOwnerContract.Model provideModel(NumOwnerCollectionRepository repository) {
    return repository;
  }
}
