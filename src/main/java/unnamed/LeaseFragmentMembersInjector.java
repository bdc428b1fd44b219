package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.LeaseFrgmentFragment;

import javax.inject.Provider;

/**
 * Hands an EmptyPresenter to LeaseFrgmentFragment through FragmentInjector.
 */
public final class LeaseFragmentMembersInjector implements czq<LeaseFrgmentFragment> {
  private final Provider<EmptyPresenter> fragmentProvider;

  public LeaseFragmentMembersInjector(Provider<EmptyPresenter> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static czq<LeaseFrgmentFragment> create(
      Provider<EmptyPresenter> fragmentProvider) {
    return new LeaseFragmentMembersInjector(fragmentProvider);
  }

  @Override
  public void a(LeaseFrgmentFragment instance) {
    // Asks the provider on every injection, so each call may receive a different presenter.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
