/*
 * Sets a PersonalAccountAuditFragment's presenter: each injectMembers call takes one
 * PersonalAccountAuditPresenter from the held provider and passes it, with the fragment, to
 * FragmentInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.PersonalAccountAuditFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PersonalAccountAuditFragmentInjector implements MembersInjector<PersonalAccountAuditFragment> {
  public PersonalAccountAuditFragmentInjector(Provider<PersonalAccountAuditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Holds the provider, not a presenter, so nothing is obtained until a fragment is injected.
   */
  private final Provider<PersonalAccountAuditPresenter> presenterProvider;

  public static MembersInjector<PersonalAccountAuditFragment> create(Provider<PersonalAccountAuditPresenter> presenterProvider) {  return new PersonalAccountAuditFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(PersonalAccountAuditFragment instance) {
    // The provider is read once per injection, so each fragment gets the provider's value at that
    // moment.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
