/*
 * Injects a HomeFragmentFragment by taking one HomeNumberPresenter from the held provider on each
 * injectMembers call and passing both to FragmentInjector.injectFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeFragmentFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragmentFragment> {
  private final Provider<HomeNumberPresenter> fragmentProvider;

  public HomeFragmentMembersInjector(Provider<HomeNumberPresenter> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<HomeFragmentFragment> create(
      Provider<HomeNumberPresenter> fragmentProvider) {
    return new HomeFragmentMembersInjector(fragmentProvider);
  }

  @Override
  public void injectMembers(HomeFragmentFragment instance) {
    // The presenter is obtained only when injection runs, not when the injector is created.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
