/*
 * Supplies ScreenContract.Presenter to the injector. It takes a ScreenRequest from its provider
 * and passes it through the module's providePresenter. The static create wraps a module and
 * provider, and the static providePresenter calls the module method directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenModulePresenterFactory implements Factory {
  private final ScreenModule2 module;
  private final Provider<ScreenRequest> presenterProvider;

  public ScreenModulePresenterFactory(ScreenModule2 module, Provider<ScreenRequest> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ScreenContract.Presenter get() {
    // checkNotNull throws with this message if the module returns null, since the provides method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenContract.Presenter> create(ScreenModule2 module, Provider<ScreenRequest> presenterProvider) {
    return new ScreenModulePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ScreenModule2#providePresenter(ScreenRequest)}. */
  public static ScreenContract.Presenter providePresenter(ScreenModule2 instance, ScreenRequest presenterImpl) {
    return instance.providePresenter(presenterImpl);
  }
}
