package unnamed;

import dagger.Provides;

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
  @Provides
  MineApiBundle05.MineApiCallbacks05 provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  MineApiBundle05.MineApiRequests05 provideModel(SalerOrderUseCase useCase) {
    return useCase;
  }
}
