package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.RecommendFragment;

import javax.inject.Provider;

public final class RecommendFragmentMembersInjector implements czq<RecommendFragment> {
  private final Provider<SimplePresenter> fragmentProvider;

  public RecommendFragmentMembersInjector(Provider<SimplePresenter> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static czq<RecommendFragment> create(
      Provider<SimplePresenter> fragmentProvider) {
    return new RecommendFragmentMembersInjector(fragmentProvider);
  }

  @Override
  public void a(RecommendFragment instance) {
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
