package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSetPasswordActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects a MemberPresenter2 and an Navigator into TeenagersSetPasswordActivity, asking each
 * provider once per call.
 */
public final class SetPasswordActivityMembers implements MembersInjector<TeenagersSetPasswordActivity> {
  private final Provider<MemberPresenter2> presenterProvider;

  private final Provider<Navigator> dependencyProvider;

  public SetPasswordActivityMembers(
      Provider<MemberPresenter2> presenterProvider,
      Provider<Navigator> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<TeenagersSetPasswordActivity> create(
      Provider<MemberPresenter2> presenterProvider,
      Provider<Navigator> dependencyProvider) {
    return new SetPasswordActivityMembers(presenterProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(TeenagersSetPasswordActivity instance) {
    // The view model is set through ActivityViewModelInjector before the Navigator assignment
    // below.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Writes the Navigator into the activity's presenter field. Static, so it can be called without
   * an injector instance.
   */
  public static void injectDependency(TeenagersSetPasswordActivity instance,
      Navigator dependency) {
    instance.presenter = dependency;
  }
}
