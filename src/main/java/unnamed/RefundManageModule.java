package unnamed;

import dagger.Provides;

/**
 * Module of the seller's refund manage screen:
 * the screen itself, and the use case as the screen's requests.
 */
@ModuleDeclaration
public class RefundManageModule {

  private MineApiBundle04.MineApiCallbacks04 view;

  public RefundManageModule(MineApiBundle04.MineApiCallbacks04 view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  MineApiBundle04.MineApiCallbacks04 provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  MineApiBundle04.MineApiRequests04 provideModel(RefundManageUseCase useCase) {
    return useCase;
  }
}
