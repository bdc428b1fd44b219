/*
 * Supplies the recharge record Requests for Dagger. Each get() takes a RechargeListService from
 * the provider, passes it through RechargeListModule.provideRequests, which returns it unchanged,
 * and returns it under the contract type.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the recharge record requests through RechargeListModule from the service provider.
 */
public final class RechargeListRequestsModule implements Factory<RechargeListContract.Requests> {
  private final RechargeListModule module;

  private final Provider<RechargeListService> serviceProvider;

  public RechargeListRequestsModule(RechargeListModule module, Provider<RechargeListService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RechargeListContract.Requests get() {
    // The service provider's scoping decides whether callers share one service. A null from it
    // makes this throw a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideRequests(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory and does not touch the module or provider yet.
   */
  public static Factory<RechargeListContract.Requests> provideRequests(
      RechargeListModule module, Provider<RechargeListService> serviceProvider) {
    return new RechargeListRequestsModule(module, serviceProvider);
  }
}
