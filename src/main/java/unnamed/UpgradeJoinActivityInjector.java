package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.UpgradeJoinActivity;

import javax.inject.Provider;

/**
 * Members injector for UpgradeJoinActivity. Each call takes one MemberInfoPresenter2 from the
 * provider and sets it through ActivityViewModelInjector.
 */
public final class UpgradeJoinActivityInjector implements czq<UpgradeJoinActivity> {
  private final Provider<MemberInfoPresenter2> presenterProvider;

  public UpgradeJoinActivityInjector(Provider<MemberInfoPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static czq<UpgradeJoinActivity> create(
      Provider<MemberInfoPresenter2> presenterProvider) {
    return new UpgradeJoinActivityInjector(presenterProvider);
  }

  @Override
  public void a(UpgradeJoinActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
