/*
 * Fills UpgradeJoinActivity's presenter. create wraps a MemberInfoPresenter2 provider, and each
 * injectMembers call asks it once and passes the result, with the activity, to
 * ActivityViewModelInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.UpgradeJoinActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class UpgradeJoinActivityInjector implements MembersInjector<UpgradeJoinActivity> {
  /**
   * Whether get() returns a new or a shared presenter is up to the provider.
   */
  private final Provider<MemberInfoPresenter2> presenterProvider;

  public UpgradeJoinActivityInjector(Provider<MemberInfoPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpgradeJoinActivity> create(
      Provider<MemberInfoPresenter2> presenterProvider) {
    return new UpgradeJoinActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpgradeJoinActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
