package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSwitchActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects a MemberInfoPresenter and a DeviceIdProvider into TeenagersSwitchActivity, asking each provider
 * once per call.
 */
public final class SwitchActivityMembers implements MembersInjector<TeenagersSwitchActivity> {
  private final Provider<MemberInfoPresenter> presenterProvider;

  private final Provider<DeviceIdProvider> dependencyProvider;

  public SwitchActivityMembers(
      Provider<MemberInfoPresenter> presenterProvider,
      Provider<DeviceIdProvider> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<TeenagersSwitchActivity> create(
      Provider<MemberInfoPresenter> presenterProvider,
      Provider<DeviceIdProvider> dependencyProvider) {
    return new SwitchActivityMembers(presenterProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(TeenagersSwitchActivity instance) {
    // The view model goes in first, then deviceIdProvider, so both are set once a(...) returns.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Static, so deviceIdProvider can be set without an injector instance.
   */
  public static void injectDependency(TeenagersSwitchActivity instance, DeviceIdProvider dependency) {
    instance.deviceIdProvider = dependency;
  }
}
