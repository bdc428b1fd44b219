/*
 * Injects a LeaseFrgmentFragment by taking an EmptyPresenter from the stored provider on each
 * injectMembers call and passing both to FragmentInjector.injectFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.LeaseFrgmentFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LeaseFragmentMembersInjector implements MembersInjector<LeaseFrgmentFragment> {
  private final Provider<EmptyPresenter> fragmentProvider;

  public LeaseFragmentMembersInjector(Provider<EmptyPresenter> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<LeaseFrgmentFragment> create(
      Provider<EmptyPresenter> fragmentProvider) {
    return new LeaseFragmentMembersInjector(fragmentProvider);
  }

  @Override
  public void injectMembers(LeaseFrgmentFragment instance) {
    // The presenter is resolved at injection time, not when this injector is built.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
