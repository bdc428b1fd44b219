/*
 * Supplies MapPostContract.Presenter to the injector. It takes a MapPostRequest from its provider
 * and passes it through the module's providePresenter. The static create wraps a module and
 * provider, and the static providePresenter calls the module method directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapPostModulePresenterFactory implements Factory {
  private final MapPostModule module;
  private final Provider<MapPostRequest> presenterProvider;

  public MapPostModulePresenterFactory(MapPostModule module, Provider<MapPostRequest> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MapPostContract.Presenter get() {
    // checkNotNull throws with this message if the module returns null, since the provides method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapPostContract.Presenter> create(MapPostModule module, Provider<MapPostRequest> presenterProvider) {
    return new MapPostModulePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link MapPostModule#providePresenter(MapPostRequest)}. */
  public static MapPostContract.Presenter providePresenter(MapPostModule instance, MapPostRequest presenter) {
    return instance.providePresenter(presenter);
  }
}
