/*
 * Supplies MapPostAltContract.Presenter to the injector. It takes a MapPostAltRequest from its
 * provider and passes it through the module's providePresenter. The static create builds an
 * instance from a module and a provider, and the static providePresenter calls the module method
 * directly without a provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapPostAltModulePresenterFactory implements Factory {
  private final MapPostAltModule module;
  private final Provider<MapPostAltRequest> presenterProvider;

  public MapPostAltModulePresenterFactory(MapPostAltModule module, Provider<MapPostAltRequest> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MapPostAltContract.Presenter get() {
    // checkNotNull throws with this message if the module returns null, since the provides method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapPostAltContract.Presenter> create(MapPostAltModule module, Provider<MapPostAltRequest> presenterProvider) {
    return new MapPostAltModulePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link MapPostAltModule#providePresenter(MapPostAltRequest)}. */
  public static MapPostAltContract.Presenter providePresenter(MapPostAltModule instance, MapPostAltRequest presenter) {
    return instance.providePresenter(presenter);
  }
}
