/*
 * Sets a BlackListTwoFragment's presenter: injectMembers takes one FifthPresenter from the held
 * provider and passes it, with the fragment, to FragmentInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.BlackListTwoFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BlackListTwoFragmentInjector implements MembersInjector<BlackListTwoFragment> {
  public BlackListTwoFragmentInjector(Provider<FifthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Holds the provider, not a presenter, so nothing is obtained until injection.
   */
  private final Provider<FifthPresenter> presenterProvider;

  public static MembersInjector<BlackListTwoFragment> create(Provider<FifthPresenter> presenterProvider) {  return new BlackListTwoFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(BlackListTwoFragment instance) {
    // The provider is asked at each injection, so a fragment gets the provider's current value.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
