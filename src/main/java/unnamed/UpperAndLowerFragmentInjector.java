/*
 * Sets an UpperAndLowerFragment's presenter: injectMembers takes one RecordListPresenter from the
 * held provider and passes it, with the fragment, to FragmentInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.UpperAndLowerFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class UpperAndLowerFragmentInjector implements MembersInjector<UpperAndLowerFragment> {
  public UpperAndLowerFragmentInjector(Provider<RecordListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Holds the provider, not a presenter, so nothing is obtained until injection.
   */
  private final Provider<RecordListPresenter> presenterProvider;

  public static MembersInjector<UpperAndLowerFragment> create(Provider<RecordListPresenter> presenterProvider) {  return new UpperAndLowerFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(UpperAndLowerFragment instance) {
    // The provider is asked at each injection, so a fragment gets its current value.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
