/*
 * Sets a RedPFragment's presenter: injectMembers takes one WithdrawPresenter from the held
 * provider and passes it, with the fragment, to FragmentInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.RedPFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RedPFragmentInjector implements MembersInjector<RedPFragment> {
  public RedPFragmentInjector(Provider<WithdrawPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Holds the provider, not a presenter, so nothing is obtained until injection.
   */
  private final Provider<WithdrawPresenter> presenterProvider;

  public static MembersInjector<RedPFragment> create(Provider<WithdrawPresenter> presenterProvider) {  return new RedPFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(RedPFragment instance) {
    // The provider is asked at each injection, not in the constructor.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
