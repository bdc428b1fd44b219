package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class RechargeModule {

  private MineApiBundle01.MineApiCallbacks01 view;

  public RechargeModule(MineApiBundle01.MineApiCallbacks01 view) {
    this.view = view;
  }

  /**
   * Returns the view given to the constructor every time.
   */
  @ActivityScope
  @Provides
  MineApiBundle01.MineApiCallbacks01 provideCallbacks() {
    return view;
  }

  /**
   * Exposes the service as the screen's requests, unchanged.
   */
  @ActivityScope
  @Provides
  MineApiBundle01.MineApiRequests01 provideRequests(RechargeService service) {
    return service;
  }
}
