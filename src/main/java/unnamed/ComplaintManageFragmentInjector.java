/*
 * Sets a ComplaintManageFragment's presenter: injectMembers takes one RequestDataPresenter from
 * the held provider and passes it, with the fragment, to FragmentInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.ComplaintManageFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ComplaintManageFragmentInjector implements MembersInjector<ComplaintManageFragment> {
  public ComplaintManageFragmentInjector(Provider<RequestDataPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Holds the provider, not a presenter, so nothing is obtained until injection.
   */
  private final Provider<RequestDataPresenter> presenterProvider;

  public static MembersInjector<ComplaintManageFragment> create(Provider<RequestDataPresenter> presenterProvider) {  return new ComplaintManageFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(ComplaintManageFragment instance) {
    // The provider is read once per injectMembers call, so each fragment gets the provider's value
    // at that moment.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
