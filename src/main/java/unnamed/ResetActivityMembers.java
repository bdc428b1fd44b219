package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersResetActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects a OrderPresenter3 and an Navigator into TeenagersResetActivity, asking each provider once
 * per call.
 */
public final class ResetActivityMembers implements MembersInjector<TeenagersResetActivity> {
  private final Provider<OrderPresenter3> presenterProvider;

  private final Provider<Navigator> dependencyProvider;

  public ResetActivityMembers(
      Provider<OrderPresenter3> presenterProvider,
      Provider<Navigator> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<TeenagersResetActivity> create(
      Provider<OrderPresenter3> presenterProvider, Provider<Navigator> dependencyProvider) {
    return new ResetActivityMembers(presenterProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(TeenagersResetActivity instance) {
    // The view model goes in through ActivityViewModelInjector first, then the Navigator.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Writes the Navigator into the activity's presenter field. Static, so it can run without an
   * injector.
   */
  public static void injectDependency(TeenagersResetActivity instance, Navigator dependency) {
    instance.presenter = dependency;
  }
}
