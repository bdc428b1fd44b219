/*
 * Supplies the view held by a ScreenModule2 to the injector by calling provideView on each get.
 * The static create and provideView reach the same module method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenModuleViewFactory implements Factory {
  private final ScreenModule2 module;

  public ScreenModuleViewFactory(ScreenModule2 module) {
    this.module = module;
  }

  @Override
  public ScreenContract.View2 get() {
    // A null view stored in the module fails here, at injection time, not at first use.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenContract.View2> create(ScreenModule2 module) {
    return new ScreenModuleViewFactory(module);
  }

  /** Proxies {@link ScreenModule2#provideView()}. */
  public static ScreenContract.View2 provideView(ScreenModule2 instance) {
    return instance.provideView();
  }
}
