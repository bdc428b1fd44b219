/*
 * Injects a RecommendFragment by obtaining a SimplePresenter.Empty from the stored provider on
 * each injectMembers call and passing both to FragmentInjector.injectFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.RecommendFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RecommendFragmentMembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<SimplePresenter.Empty> fragmentProvider;

  public RecommendFragmentMembersInjector(Provider<SimplePresenter.Empty> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<RecommendFragment> create(
      Provider<SimplePresenter.Empty> fragmentProvider) {
    return new RecommendFragmentMembersInjector(fragmentProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // The provider is queried only here, so presenter creation is deferred until injection.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
