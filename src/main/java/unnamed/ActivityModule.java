package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ActivityModule {

  private OrderInfoContract.Callbacks view;

  public ActivityModule(OrderInfoContract.Callbacks view) {
    this.view = view;
  }

  /**
   * Returns the view given to the constructor every time.
   */
  @ActivityScope
  @Provides
  OrderInfoContract.Callbacks provideCallbacks() {
    return view;
  }

  /**
   * Exposes the service as the screen's requests, unchanged.
   */
  @ActivityScope
  @Provides
  OrderInfoContract.Requests provideRequests(OrderInfoService service) {
    return service;
  }
}
