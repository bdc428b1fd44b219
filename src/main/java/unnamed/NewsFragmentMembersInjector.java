package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.NewsFragment;

import javax.inject.Provider;

public final class NewsFragmentMembersInjector implements czq<NewsFragment> {
  private final Provider<AuthPresenter> fragmentProvider;

  public NewsFragmentMembersInjector(Provider<AuthPresenter> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static czq<NewsFragment> create(Provider<AuthPresenter> fragmentProvider) {
    return new NewsFragmentMembersInjector(fragmentProvider);
  }

  @Override
  public void a(NewsFragment instance) {
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
