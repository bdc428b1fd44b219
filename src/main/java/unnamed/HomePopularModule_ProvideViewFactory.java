/*
 * Dagger factory for the popular tab's VersionContract.View2 binding: get() returns the view the
 * module holds.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the VersionContract view that HomePopularModule was built with.
 */
public final class HomePopularModule_ProvideViewFactory implements Factory<VersionContract.View2> {
  private final HomePopularModule module;

  public HomePopularModule_ProvideViewFactory(HomePopularModule module) {
    this.module = module;
  }

  @Override
  public VersionContract.View2 get() {
    // That view is the constructor argument of HomePopularModule, so a null one throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VersionContract.View2> create(HomePopularModule module) {
    return new HomePopularModule_ProvideViewFactory(module);
  }

  /**
   * Same lookup without the null check.
   */
  public static VersionContract.View2 proxyProvideView(HomePopularModule instance) {
    return instance.provideView();
  }
}
