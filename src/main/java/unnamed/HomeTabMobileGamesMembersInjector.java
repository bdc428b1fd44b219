/*
 * Injects a HomeTabMobileGamesFragment with a ServicePresenter drawn from the held provider,
 * handing the assignment to FragmentInjector.injectFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabMobileGamesFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HomeTabMobileGamesMembersInjector implements MembersInjector<HomeTabMobileGamesFragment> {
  private final Provider<ServicePresenter> fragmentProvider;

  public HomeTabMobileGamesMembersInjector(Provider<ServicePresenter> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<HomeTabMobileGamesFragment> create(
      Provider<ServicePresenter> fragmentProvider) {
    return new HomeTabMobileGamesMembersInjector(fragmentProvider);
  }

  @Override
  public void injectMembers(HomeTabMobileGamesFragment instance) {
    // A presenter is fetched each time injectMembers runs, so two injections get different
    // instances unless the provider reuses one.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
