/*
 * Hands the home page's View2, fixed when HomeFragmentModule was constructed, to the injection
 * graph.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the UserContract view that HomeFragmentModule was built with.
 */
public final class HomeFragmentModule_ProvideViewFactory implements Factory<UserContract.View2> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideViewFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public UserContract.View2 get() {
    // Returns the same object on every call. A module built with a null view throws a
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.View2> create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideViewFactory(module);
  }

  public static UserContract.View2 proxyProvideView(HomeFragmentModule instance) {
    // No null check on this path.
    return instance.provideView();
  }
}
