package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSwitchActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects a SwitchViewModel and a SwitchTabs into TeenagersSwitchActivity, asking each provider
 * once per call.
 */
public final class SwitchActivityMembers implements MembersInjector<TeenagersSwitchActivity> {
  private final Provider<SwitchViewModel> presenterProvider;

  private final Provider<SwitchTabs> dependencyProvider;

  public SwitchActivityMembers(
      Provider<SwitchViewModel> presenterProvider,
      Provider<SwitchTabs> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<TeenagersSwitchActivity> create(
      Provider<SwitchViewModel> presenterProvider,
      Provider<SwitchTabs> dependencyProvider) {
    return new SwitchActivityMembers(presenterProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(TeenagersSwitchActivity instance) {
    // The view model goes in first, then switchTabs, so both are set once a(...) returns.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Static, so switchTabs can be set without an injector instance.
   */
  public static void injectDependency(TeenagersSwitchActivity instance, SwitchTabs dependency) {
    instance.switchTabs = dependency;
  }
}
