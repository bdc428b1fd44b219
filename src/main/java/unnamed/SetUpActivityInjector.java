package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SetUpActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects an AppUpdatePresenter and an Navigator into SetUpActivity, asking each provider once per
 * call.
 */
public final class SetUpActivityInjector implements MembersInjector<SetUpActivity> {
  private final Provider<AppUpdatePresenter> presenterProvider;

  private final Provider<Navigator> dependencyProvider;

  public SetUpActivityInjector(
      Provider<AppUpdatePresenter> presenterProvider,
      Provider<Navigator> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<SetUpActivity> create(
      Provider<AppUpdatePresenter> presenterProvider,
      Provider<Navigator> dependencyProvider) {
    return new SetUpActivityInjector(presenterProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(SetUpActivity instance) {
    // The presenter is set first and appConfig second, so both are in place once a(...) returns.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Static, so the Navigator can be set without an injector instance.
   */
  public static void injectDependency(SetUpActivity instance, Navigator dependency) {
    instance.appConfig = dependency;
  }
}
