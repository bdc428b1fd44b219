package unnamed;

import dagger.Provides;

/**
 * Module of the buy-listing-slots screen: the screen itself, and the repository as its model.
 */
@ModuleDeclaration
public class BuyernumsModule {

  private BuyernumsContract.View view;

  public BuyernumsModule(BuyernumsContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  BuyernumsContract.View provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  BuyernumsContract.Model provideModel(BuyernumsRepository repository) {
    return repository;
  }
}
