/*
 * Sets an AccountManagerFragment's presenter: each injectMembers call takes one HistoryPresenter
 * from the held provider and hands it, with the fragment, to FragmentInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.AccountManagerFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AccountManagerFragmentInjector implements MembersInjector<AccountManagerFragment> {
  public AccountManagerFragmentInjector(Provider<HistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Keeps the provider rather than a presenter, so nothing is obtained until a fragment is
   * injected.
   */
  private final Provider<HistoryPresenter> presenterProvider;

  public static MembersInjector<AccountManagerFragment> create(Provider<HistoryPresenter> presenterProvider) {  return new AccountManagerFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(AccountManagerFragment instance) {
    // The provider is read here, once per injection, so each fragment gets whatever the provider
    // returns at that moment.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
