/*
 * Supplies the recharge screen's Requests for Dagger. Each get() takes a RechargeService from the
 * provider, passes it through RechargeModule.provideRequests, which returns it unchanged, and
 * returns it as MineApiRequests01.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the recharge requests through RechargeModule from the service provider.
 */
public final class RechargeRequestsModule implements Factory<MineApiBundle01.MineApiRequests01> {
  private final RechargeModule module;

  private final Provider<RechargeService> serviceProvider;

  public RechargeRequestsModule(RechargeModule module, Provider<RechargeService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MineApiBundle01.MineApiRequests01 get() {
    // A null from the provider makes checkNotNull throw a NullPointerException with this message,
    // because the module passes its argument straight back.
    return Preconditions.checkNotNull(
        module.provideRequests(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory and does not touch the module or provider yet.
   */
  public static Factory<MineApiBundle01.MineApiRequests01> provideRequests(
      RechargeModule module, Provider<RechargeService> serviceProvider) {
    return new RechargeRequestsModule(module, serviceProvider);
  }
}
