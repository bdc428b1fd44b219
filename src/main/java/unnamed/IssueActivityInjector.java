/*
 * Dagger members injector for IssueActivity: each injectMembers call takes a CollectionPresenter
 * from the provider and passes it to ActivityInjector.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.IssueActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class IssueActivityInjector implements MembersInjector<IssueActivity> {
  private final Provider<CollectionPresenter> presenterProvider;

  public IssueActivityInjector(Provider<CollectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueActivity> create(Provider<CollectionPresenter> presenterProvider) {
    return new IssueActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueActivity instance) {

    // Whether this is a fresh or shared presenter depends on the provider given to the
    // constructor.
    ActivityInjector.inject(instance, presenterProvider.get());
  }
}
