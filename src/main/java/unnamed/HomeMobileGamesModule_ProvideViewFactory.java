/*
 * Gives the injection graph the mobile games tab's View2, stored in HomeMobileGamesModule at
 * construction.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ProfileContract view that HomeMobileGamesModule was built with.
 */
public final class HomeMobileGamesModule_ProvideViewFactory implements Factory<ProfileContract.View2> {
  private final HomeMobileGamesModule module;

  public HomeMobileGamesModule_ProvideViewFactory(HomeMobileGamesModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.View2 get() {
    // Returns that one stored view every time. A null view makes checkNotNull throw a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.View2> create(HomeMobileGamesModule module) {
    return new HomeMobileGamesModule_ProvideViewFactory(module);
  }

  public static ProfileContract.View2 proxyProvideView(HomeMobileGamesModule instance) {
    // No null check on this path.
    return instance.provideView();
  }
}
