/*
 * Sets a SearchUpperAndLowerFragment's presenter: injectMembers takes one ProfilePresenter2 from
 * the held provider and passes it, with the fragment, to FragmentInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.SearchUpperAndLowerFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SearchUpperAndLowerFragmentInjector implements MembersInjector<SearchUpperAndLowerFragment> {
  public SearchUpperAndLowerFragmentInjector(Provider<ProfilePresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Holds the provider, not a presenter, so nothing is obtained until injection.
   */
  private final Provider<ProfilePresenter2> presenterProvider;

  public static MembersInjector<SearchUpperAndLowerFragment> create(Provider<ProfilePresenter2> presenterProvider) {  return new SearchUpperAndLowerFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(SearchUpperAndLowerFragment instance) {
    // The provider is read once per injectMembers call, so each fragment gets the provider's value
    // then.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
