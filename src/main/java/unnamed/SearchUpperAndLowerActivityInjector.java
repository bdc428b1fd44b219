/*
 * Fills SearchUpperAndLowerActivity's presenter. create wraps a ProfilePresenter2 provider, and
 * each injectMembers call takes one presenter from it and hands it, with the activity, to
 * ActivityViewModelInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SearchUpperAndLowerActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SearchUpperAndLowerActivityInjector
    implements MembersInjector<SearchUpperAndLowerActivity> {
  private final Provider<ProfilePresenter2> presenterProvider;

  public SearchUpperAndLowerActivityInjector(Provider<ProfilePresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchUpperAndLowerActivity> create(
      Provider<ProfilePresenter2> presenterProvider) {
    return new SearchUpperAndLowerActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchUpperAndLowerActivity instance) {
    // The provider is asked on every call, so injecting twice requests two presenters.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
