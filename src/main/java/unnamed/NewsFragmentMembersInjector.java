/*
 * Injects a NewsFragment with an AuthPresenter obtained from the stored provider each time
 * injectMembers runs, delegating to FragmentInjector.injectFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.NewsFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NewsFragmentMembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<AuthPresenter> fragmentProvider;

  public NewsFragmentMembersInjector(Provider<AuthPresenter> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<AuthPresenter> fragmentProvider) {
    return new NewsFragmentMembersInjector(fragmentProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Each injection asks the provider again, so no presenter is kept in this injector.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
