/*
 * Injects a HomeTabPopularFragment: the provider of OrderPresenter5 is stored at construction and
 * queried once per injectMembers call, with the result given to FragmentInjector.injectFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabPopularFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HomeTabPopularMembersInjector implements MembersInjector<HomeTabPopularFragment> {
  private final Provider<OrderPresenter5> fragmentProvider;

  public HomeTabPopularMembersInjector(Provider<OrderPresenter5> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<HomeTabPopularFragment> create(
      Provider<OrderPresenter5> fragmentProvider) {
    // Same as the constructor; only the provider is stored and no presenter is created yet.
    return new HomeTabPopularMembersInjector(fragmentProvider);
  }

  @Override
  public void injectMembers(HomeTabPopularFragment instance) {
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
