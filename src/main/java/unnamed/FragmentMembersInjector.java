/*
 * Dagger members injector for WEFragment instances. On each injectMembers call it hands the
 * fragment and a presenter from its provider to FragmentInjector.injectPresenter.
 */
package unnamed;

import common.WEFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * A {@link czq} implementation that injects the {@link BasePresenter}s of fragments.
 */
public final class FragmentMembersInjector<P extends BasePresenter>
    implements MembersInjector<WEFragment<P>> {
  private final Provider<P> providerProvider;

  public FragmentMembersInjector(Provider<P> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static <P extends BasePresenter> MembersInjector<WEFragment<P>>
      create(Provider<P> providerProvider) {
    return new FragmentMembersInjector<P>(providerProvider);
  }

  @Override
  public void injectMembers(WEFragment<P> instance) {
    // Calls get() once per injection, and the provider decides whether that yields a fresh
    // presenter or a shared one.
    FragmentInjector.injectPresenter(instance, providerProvider.get());
  }
}
