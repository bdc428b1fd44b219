/*
 * Injects a HomeTabMoviesFragment: each injectMembers call takes a ProfilePresenter3 from the
 * stored provider and passes it with the fragment to FragmentInjector.injectFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabMoviesFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HomeTabMoviesMembersInjector implements MembersInjector<HomeTabMoviesFragment> {
  private final Provider<ProfilePresenter3> fragmentProvider;

  public HomeTabMoviesMembersInjector(Provider<ProfilePresenter3> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<HomeTabMoviesFragment> create(
      Provider<ProfilePresenter3> fragmentProvider) {
    return new HomeTabMoviesMembersInjector(fragmentProvider);
  }

  @Override
  public void injectMembers(HomeTabMoviesFragment instance) {
    // The injector keeps no reference to the fragment or the presenter after this call returns.
    FragmentInjector.injectFragment(instance, fragmentProvider.get());
  }
}
