/*
 * Supplies the view held by a MapPostAltModule to the injector by calling provideView on each get.
 * The static create and provideView reach the same module method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapPostAltModuleViewFactory implements Factory {
  private final MapPostAltModule module;

  public MapPostAltModuleViewFactory(MapPostAltModule module) {
    this.module = module;
  }

  @Override
  public MapPostAltContract.View2 get() {
    // A null view stored in the module fails here, at injection time, not at first use.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapPostAltContract.View2> create(MapPostAltModule module) {
    return new MapPostAltModuleViewFactory(module);
  }

  /** Proxies {@link MapPostAltModule#provideView()}. */
  public static MapPostAltContract.View2 provideView(MapPostAltModule instance) {
    return instance.provideView();
  }
}
