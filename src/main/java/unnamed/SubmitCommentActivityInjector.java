package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SubmitCommentActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects a ContactPresenter and an Navigator into SubmitCommentActivity, asking each provider
 * once per call.
 */
public final class SubmitCommentActivityInjector
    implements MembersInjector<SubmitCommentActivity> {
  private final Provider<ContactPresenter> presenterProvider;

  private final Provider<Navigator> dependencyProvider;

  public SubmitCommentActivityInjector(
      Provider<ContactPresenter> presenterProvider,
      Provider<Navigator> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<SubmitCommentActivity> create(
      Provider<ContactPresenter> presenterProvider,
      Provider<Navigator> dependencyProvider) {
    return new SubmitCommentActivityInjector(presenterProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(SubmitCommentActivity instance) {
    // The shared presenter injection runs first. injectDependency then writes to the activity's
    // own field.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Assigns the Navigator to the field named presenter, so that field's type must accept an
   * Navigator.
   */
  public static void injectDependency(SubmitCommentActivity instance, Navigator dependency) {
    instance.navigator = dependency;
  }
}
