package unnamed;

import dagger.Provides;

/**
 * Module of the red packet screens (the list activity, its pages and the pick-a-red-packet screen):
 * the screen itself, and the use case as the screens' requests.
 */
@ModuleDeclaration
public class RedPModule {

  private MineApiBundle03.MineApiCallbacks03 view;

  public RedPModule(MineApiBundle03.MineApiCallbacks03 view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  MineApiBundle03.MineApiCallbacks03 provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  MineApiBundle03.MineApiRequests03 provideModel(RedpUseCase useCase) {
    return useCase;
  }
}
