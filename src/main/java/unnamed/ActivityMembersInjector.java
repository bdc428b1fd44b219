/*
 * Dagger members injector for WEActivity instances. On each injectMembers call it hands the
 * activity and a presenter from its provider to ActivityInjector.injectPresenter.
 */
package unnamed;

import common.WEActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * A {@link czq} implementation that injects the {@link BasePresenter}s of activities.
 */
public final class ActivityMembersInjector<P extends BasePresenter>
    implements MembersInjector<WEActivity<P>> {
  private final Provider<P> providerProvider;

  public ActivityMembersInjector(Provider<P> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static <P extends BasePresenter> MembersInjector<WEActivity<P>>
      create(Provider<P> providerProvider) {
    return new ActivityMembersInjector<P>(providerProvider);
  }

  @Override
  public void injectMembers(WEActivity<P> instance) {
    // Calls get() once per injection, and the provider decides whether that yields a fresh
    // presenter or a shared one.
    ActivityInjector.injectPresenter(instance, providerProvider.get());
  }
}
