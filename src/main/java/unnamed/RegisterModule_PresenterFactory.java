/*
 * Adapts RegisterModule.providePresenter to Dagger's Factory. get() takes a
 * RegisterDualRequestPresenter from presenterProvider and returns what the module makes of it,
 * which is that same object.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RegisterContract.Presenter by passing the RegisterDualRequestPresenter from its
 * provider to the module.
 */
public final class RegisterModule_PresenterFactory implements Factory<RegisterContract.Presenter> {
  private final RegisterModule module;

  private final Provider<RegisterDualRequestPresenter> presenterProvider;

  public RegisterModule_PresenterFactory(RegisterModule module, Provider<RegisterDualRequestPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterContract.Presenter get() {
    // The presenter provider runs on every get(). A null from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Presenter> create(RegisterModule module, Provider<RegisterDualRequestPresenter> presenterProvider) {
    return new RegisterModule_PresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link RegisterModule#providePresenter(RegisterDualRequestPresenter)}. */
  public static RegisterContract.Presenter proxyProvidePresenter(RegisterModule instance, RegisterDualRequestPresenter presenter) {
    // Unlike get(), this path has no null check, so a null from the module is returned to the
    // caller.
    return instance.providePresenter(presenter);
  }
}
