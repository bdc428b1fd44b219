/*
 * Sets a BlackListOneFragment's presenter: injectMembers takes one FourthPresenter from the held
 * provider and passes it, with the fragment, to FragmentInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.BlackListOneFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BlackListOneFragmentInjector implements MembersInjector<BlackListOneFragment> {
  public BlackListOneFragmentInjector(Provider<FourthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Holds the provider, not a presenter, so nothing is obtained until injection.
   */
  private final Provider<FourthPresenter> presenterProvider;

  public static MembersInjector<BlackListOneFragment> create(Provider<FourthPresenter> presenterProvider) {  return new BlackListOneFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(BlackListOneFragment instance) {
    // The provider is asked at each injection, so a fragment gets the provider's current value.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
