/*
 * Dagger factory for the PC games tab's FeedbackContract.View2 binding: get() hands back the view
 * held by the module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the FeedbackContract view that HomePcGamesModule was built with.
 */
public final class HomePcGamesModule_ProvideViewFactory implements Factory<FeedbackContract.View2> {
  private final HomePcGamesModule module;

  public HomePcGamesModule_ProvideViewFactory(HomePcGamesModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.View2 get() {
    // The view is the one passed to HomePcGamesModule's constructor; if that was null, this throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View2> create(HomePcGamesModule module) {
    return new HomePcGamesModule_ProvideViewFactory(module);
  }

  /**
   * Same lookup without the null check.
   */
  public static FeedbackContract.View2 proxyProvideView(HomePcGamesModule instance) {
    return instance.provideView();
  }
}
