package unnamed;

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
  @ProvidesMethod
  MineApiBundle04.MineApiCallbacks04 provideView() {
    return view;
  }

  @ActivityScope
  @ProvidesMethod
  MineApiBundle04.MineApiRequests04 provideModel(RefundManageUseCase useCase) {
    return useCase;
  }
}
