package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SetUpActivity;

import javax.inject.Provider;

/**
 * Injects an AppUpdatePresenter and an AppConfig into SetUpActivity, asking each provider once per
 * call.
 */
public final class SetUpActivityInjector implements czq<SetUpActivity> {
  private final Provider<AppUpdatePresenter> presenterProvider;

  private final Provider<AppConfig> dependencyProvider;

  public SetUpActivityInjector(
      Provider<AppUpdatePresenter> presenterProvider,
      Provider<AppConfig> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static czq<SetUpActivity> create(
      Provider<AppUpdatePresenter> presenterProvider,
      Provider<AppConfig> dependencyProvider) {
    return new SetUpActivityInjector(presenterProvider, dependencyProvider);
  }

  @Override
  public void a(SetUpActivity instance) {
    // The presenter is set first and appConfig second, so both are in place once a(...) returns.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Static, so the AppConfig can be set without an injector instance.
   */
  public static void injectDependency(SetUpActivity instance, AppConfig dependency) {
    instance.appConfig = dependency;
  }
}
