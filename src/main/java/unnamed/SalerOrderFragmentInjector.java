/*
 * Sets a SalerOrderFragment's presenter: injectMembers takes one SalerOrderPresenter from the held
 * provider and passes it, with the fragment, to FragmentInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.SalerOrderFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SalerOrderFragmentInjector implements MembersInjector<SalerOrderFragment> {
  public SalerOrderFragmentInjector(Provider<SalerOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Holds the provider, not a presenter, so nothing is obtained until injection.
   */
  private final Provider<SalerOrderPresenter> presenterProvider;

  public static MembersInjector<SalerOrderFragment> create(Provider<SalerOrderPresenter> presenterProvider) {  return new SalerOrderFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(SalerOrderFragment instance) {
    // The provider is asked at each injection, so a fragment gets its current value.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
