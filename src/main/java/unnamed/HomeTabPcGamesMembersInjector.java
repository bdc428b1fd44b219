/*
 * Injects a HomeTabPcGamesFragment by pulling a RentalPresenter2 from the stored provider and
 * passing both to FragmentInjector.injectFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabPcGamesFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HomeTabPcGamesMembersInjector implements MembersInjector<HomeTabPcGamesFragment> {
  private final Provider<RentalPresenter2> fragmentProvider;

  public HomeTabPcGamesMembersInjector(Provider<RentalPresenter2> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<HomeTabPcGamesFragment> create(
      Provider<RentalPresenter2> fragmentProvider) {
    return new HomeTabPcGamesMembersInjector(fragmentProvider);
  }

  @Override
  public void injectMembers(HomeTabPcGamesFragment instance) {
    // No check is made before delegating, so the instance reaches injectFragment exactly as passed
    // in.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
