/*
 * Supplies the view held by a MapPostModule to the injector by calling provideView on each get.
 * The static create and provideView reach the same module method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapPostModuleViewFactory implements Factory {
  private final MapPostModule module;

  public MapPostModuleViewFactory(MapPostModule module) {
    this.module = module;
  }

  @Override
  public MapPostContract.View2 get() {
    // A null view stored in the module fails here, at injection time, not at first use.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapPostContract.View2> create(MapPostModule module) {
    return new MapPostModuleViewFactory(module);
  }

  /** Proxies {@link MapPostModule#provideView()}. */
  public static MapPostContract.View2 provideView(MapPostModule instance) {
    return instance.provideView();
  }
}
