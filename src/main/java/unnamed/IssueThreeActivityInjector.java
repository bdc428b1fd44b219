/*
 * Dagger members injector for IssueThreeActivity: each injectMembers call takes a
 * ProfilePresenter4 from the provider and hands it over through ActivityInjector.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.IssueThreeActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class IssueThreeActivityInjector implements MembersInjector<IssueThreeActivity> {
  private final Provider<ProfilePresenter4> presenterProvider;

  public IssueThreeActivityInjector(Provider<ProfilePresenter4> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueThreeActivity> create(Provider<ProfilePresenter4> presenterProvider) {
    return new IssueThreeActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueThreeActivity instance) {

    // The constructor's provider decides whether repeated calls share one presenter.
    ActivityInjector.inject(instance, presenterProvider.get());
  }
}
