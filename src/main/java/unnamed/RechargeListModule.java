package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class RechargeListModule {

  private RechargeListContract.Callbacks view;

  public RechargeListModule(RechargeListContract.Callbacks view) {
    this.view = view;
  }

  /**
   * Returns the view given to the constructor every time.
   */
  @ActivityScope
  @Provides
  RechargeListContract.Callbacks provideCallbacks() {
    return view;
  }

  /**
   * Exposes the service as the screen's requests, unchanged.
   */
  @ActivityScope
  @Provides
  RechargeListContract.Requests provideRequests(RechargeListService service) {
    return service;
  }
}
