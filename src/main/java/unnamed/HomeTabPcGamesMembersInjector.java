package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabPcGamesFragment;

import javax.inject.Provider;

/**
 * Hands a RentalPresenter2 to HomeTabPcGamesFragment through FragmentInjector.
 */
public final class HomeTabPcGamesMembersInjector implements czq<HomeTabPcGamesFragment> {
  private final Provider<RentalPresenter2> fragmentProvider;

  public HomeTabPcGamesMembersInjector(Provider<RentalPresenter2> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static czq<HomeTabPcGamesFragment> create(
      Provider<RentalPresenter2> fragmentProvider) {
    return new HomeTabPcGamesMembersInjector(fragmentProvider);
  }

  @Override
  public void a(HomeTabPcGamesFragment instance) {
    // Asks the provider on every injection, so each call may receive a different presenter.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
