package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SubmitCommentActivity;

import javax.inject.Provider;

/**
 * Injects a ContactPresenter and an AppConfig into SubmitCommentActivity, asking each provider
 * once per call.
 */
public final class SubmitCommentActivityInjector
    implements czq<SubmitCommentActivity> {
  private final Provider<ContactPresenter> presenterProvider;

  private final Provider<AppConfig> dependencyProvider;

  public SubmitCommentActivityInjector(
      Provider<ContactPresenter> presenterProvider,
      Provider<AppConfig> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static czq<SubmitCommentActivity> create(
      Provider<ContactPresenter> presenterProvider,
      Provider<AppConfig> dependencyProvider) {
    return new SubmitCommentActivityInjector(presenterProvider, dependencyProvider);
  }

  @Override
  public void a(SubmitCommentActivity instance) {
    // The shared presenter injection runs first. injectDependency then writes to the activity's
    // own field.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Assigns the AppConfig to the field named presenter, so that field's type must accept an
   * AppConfig.
   */
  public static void injectDependency(SubmitCommentActivity instance, AppConfig dependency) {
    instance.presenter = dependency;
  }
}
