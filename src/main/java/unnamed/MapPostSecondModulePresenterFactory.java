/*
 * Supplies MapPostSecondContract.Presenter to the injector. It takes a MapPostSecondRequest from
 * its provider and passes it through the module's providePresenter. The static create builds an
 * instance from a module and a provider, and the static providePresenter calls the module method
 * without any provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapPostSecondModulePresenterFactory implements Factory {
  private final MapPostSecondModule module;
  private final Provider<MapPostSecondRequest> presenterProvider;

  public MapPostSecondModulePresenterFactory(MapPostSecondModule module, Provider<MapPostSecondRequest> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MapPostSecondContract.Presenter get() {
    // checkNotNull throws with this message if the module returns null, since the provides method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapPostSecondContract.Presenter> create(MapPostSecondModule module, Provider<MapPostSecondRequest> presenterProvider) {
    return new MapPostSecondModulePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link MapPostSecondModule#providePresenter(MapPostSecondRequest)}. */
  public static MapPostSecondContract.Presenter providePresenter(MapPostSecondModule instance, MapPostSecondRequest presenter) {
    return instance.providePresenter(presenter);
  }
}
