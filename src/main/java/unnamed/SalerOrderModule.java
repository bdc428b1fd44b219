package unnamed;

/**
 * Module of the seller order screens (the activity and its pages):
 * the screen itself, and the use case as the screens' requests.
 */
@ModuleDeclaration
public class SalerOrderModule {

  private MineApiBundle05.MineApiCallbacks05 view;

  public SalerOrderModule(MineApiBundle05.MineApiCallbacks05 view) {
    this.view = view;
  }

  @ActivityScope
  @ProvidesMethod
  MineApiBundle05.MineApiCallbacks05 provideView() {
    return view;
  }

  @ActivityScope
  @ProvidesMethod
  MineApiBundle05.MineApiRequests05 provideModel(SalerOrderUseCase useCase) {
    return useCase;
  }
}
