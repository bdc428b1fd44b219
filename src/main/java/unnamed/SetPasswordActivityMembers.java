package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSetPasswordActivity;

import javax.inject.Provider;

/**
 * Injects a SetPasswordViewModel and an AppConfig into TeenagersSetPasswordActivity, asking each
 * provider once per call.
 */
public final class SetPasswordActivityMembers implements czq<TeenagersSetPasswordActivity> {
  private final Provider<SetPasswordViewModel> presenterProvider;

  private final Provider<AppConfig> dependencyProvider;

  public SetPasswordActivityMembers(
      Provider<SetPasswordViewModel> presenterProvider,
      Provider<AppConfig> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static czq<TeenagersSetPasswordActivity> create(
      Provider<SetPasswordViewModel> presenterProvider,
      Provider<AppConfig> dependencyProvider) {
    return new SetPasswordActivityMembers(presenterProvider, dependencyProvider);
  }

  @Override
  public void a(TeenagersSetPasswordActivity instance) {
    // The view model is set through ActivityViewModelInjector before the AppConfig assignment
    // below.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Writes the AppConfig into the activity's presenter field. Static, so it can be called without
   * an injector instance.
   */
  public static void injectDependency(TeenagersSetPasswordActivity instance,
      AppConfig dependency) {
    instance.presenter = dependency;
  }
}
