/*
 * Provides OrderInfoContract.Requests by taking an OrderInfoService from its provider and passing
 * it to ActivityModule.provideRequests on every get() call.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the order detail requests through ActivityModule from the service provider.
 */
public final class OrderInfoRequestsModule implements Factory<OrderInfoContract.Requests> {
  private final ActivityModule module;

  private final Provider<OrderInfoService> serviceProvider;

  public OrderInfoRequestsModule(ActivityModule module, Provider<OrderInfoService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OrderInfoContract.Requests get() {
    // The service is fetched before the module call, so the module decides what is returned; a
    // null result throws here.
    return Preconditions.checkNotNull(
        module.provideRequests(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderInfoContract.Requests> provideRequests(
      ActivityModule module, Provider<OrderInfoService> serviceProvider) {
    return new OrderInfoRequestsModule(module, serviceProvider);
  }
}
