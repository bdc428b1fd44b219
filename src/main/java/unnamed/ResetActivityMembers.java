package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersResetActivity;

import javax.inject.Provider;

/**
 * Injects a ResetViewModel and an AppConfig into TeenagersResetActivity, asking each provider once
 * per call.
 */
public final class ResetActivityMembers implements czq<TeenagersResetActivity> {
  private final Provider<ResetViewModel> presenterProvider;

  private final Provider<AppConfig> dependencyProvider;

  public ResetActivityMembers(
      Provider<ResetViewModel> presenterProvider,
      Provider<AppConfig> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static czq<TeenagersResetActivity> create(
      Provider<ResetViewModel> presenterProvider, Provider<AppConfig> dependencyProvider) {
    return new ResetActivityMembers(presenterProvider, dependencyProvider);
  }

  @Override
  public void a(TeenagersResetActivity instance) {
    // The view model goes in through ActivityViewModelInjector first, then the AppConfig.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Writes the AppConfig into the activity's presenter field. Static, so it can run without an
   * injector.
   */
  public static void injectDependency(TeenagersResetActivity instance, AppConfig dependency) {
    instance.presenter = dependency;
  }
}
