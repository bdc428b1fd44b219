/*
 * Supplies the view held by a MapPostSecondModule to the injector by calling provideView on each
 * get. The static create and provideView reach the same module method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapPostSecondModuleViewFactory implements Factory {
  private final MapPostSecondModule module;

  public MapPostSecondModuleViewFactory(MapPostSecondModule module) {
    this.module = module;
  }

  @Override
  public MapPostSecondContract.View2 get() {
    // A null view stored in the module fails here, at injection time, not at first use.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapPostSecondContract.View2> create(MapPostSecondModule module) {
    return new MapPostSecondModuleViewFactory(module);
  }

  /** Proxies {@link MapPostSecondModule#provideView()}. */
  public static MapPostSecondContract.View2 provideView(MapPostSecondModule instance) {
    return instance.provideView();
  }
}
