/*
 * Dagger factory for the videos tab's SettingsContract.View2 binding: get() returns the view
 * stored in the module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the SettingsContract view that HomeMoviesModule was built with.
 */
public final class HomeMoviesModule_ProvideViewFactory implements Factory<SettingsContract.View2> {
  private final HomeMoviesModule module;

  public HomeMoviesModule_ProvideViewFactory(HomeMoviesModule module) {
    this.module = module;
  }

  @Override
  public SettingsContract.View2 get() {
    // The module keeps the view given to its constructor, so a module built with null fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.View2> create(HomeMoviesModule module) {
    return new HomeMoviesModule_ProvideViewFactory(module);
  }

  /**
   * Same lookup without the null check.
   */
  public static SettingsContract.View2 proxyProvideView(HomeMoviesModule instance) {
    return instance.provideView();
  }
}
