/*
 * Adapts LauncherModule.provideModel to Dagger's Factory interface so CouponContract.Model can be
 * injected. get() first resolves a LauncherModel from modelProvider, then lets the module return
 * it as the contract type. The static proxy calls the same module method without a provider, for a
 * caller that already holds the model.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CouponContract.Model by passing the LauncherModel from its provider to the module.
 */
public final class LauncherModuleModelFactory implements Factory<CouponContract.Model> {
  private final LauncherModule module;

  private final Provider<LauncherModel> modelProvider;

  public LauncherModuleModelFactory(LauncherModule module, Provider<LauncherModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CouponContract.Model get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // injection fails here instead of later.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponContract.Model> create(LauncherModule module, Provider<LauncherModel> modelProvider) {
    return new LauncherModuleModelFactory(module, modelProvider);
  }

  /** Proxies {@link LauncherModule#provideModel(LauncherModel)}. */
  public static CouponContract.Model proxyProvideModel(LauncherModule instance, LauncherModel model) {
    return instance.provideModel(model);
  }
}
