/*
 * Adapts HomeActivityModule.provideModel to a Factory. Each get() asks the HomePresenter provider
 * afresh and this class caches nothing, so any once-per-scope behaviour must come from a wrapper
 * around it.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UpdateContract.UpdateApi by passing the HomePresenter from its provider to the module.
 */
public final class HomeActivityModule_ProvideModelFactory implements Factory<UpdateContract.UpdateApi> {
  private final HomeActivityModule module;

  private final Provider<HomePresenter> modelProvider;

  public HomeActivityModule_ProvideModelFactory(HomeActivityModule module, Provider<HomePresenter> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpdateContract.UpdateApi get() {
    // The module returns the presenter unchanged, so a null presenter becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateContract.UpdateApi> create(HomeActivityModule module, Provider<HomePresenter> modelProvider) {
    return new HomeActivityModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link HomeActivityModule#provideModel(HomePresenter)}. */
  public static UpdateContract.UpdateApi proxyProvideModel(HomeActivityModule instance, HomePresenter model) {
    // Unlike get(), this path does no null check on the result.
    return instance.provideModel(model);
  }
}
