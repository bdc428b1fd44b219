package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabPopularFragment;

import javax.inject.Provider;

/**
 * Hands an OrderPresenter5 to HomeTabPopularFragment through FragmentInjector.
 */
public final class HomeTabPopularMembersInjector implements czq<HomeTabPopularFragment> {
  private final Provider<OrderPresenter5> fragmentProvider;

  public HomeTabPopularMembersInjector(Provider<OrderPresenter5> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static czq<HomeTabPopularFragment> create(
      Provider<OrderPresenter5> fragmentProvider) {
    return new HomeTabPopularMembersInjector(fragmentProvider);
  }

  @Override
  public void a(HomeTabPopularFragment instance) {
    // Asks the provider on every injection, so each call may receive a different presenter.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
