package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link PreferencesModule#provideNavigator}. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class NavigatorFactory implements Factory<Navigator> {
  private final PreferencesModule module;

  public NavigatorFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(PreferencesModule module) {
    return new NavigatorFactory(module);
  }
}
