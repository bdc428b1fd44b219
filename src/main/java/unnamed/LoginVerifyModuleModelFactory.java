/*
 * Lets Dagger inject ContractAB.Presenter. get() resolves a LoginVerifiModel from modelProvider
 * and returns it through LoginVerifyModule.provideModel, which only upcasts, so the presenter is
 * that same object. The static proxy calls the module method directly for a caller already holding
 * the model.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ContractAB.Presenter by passing the LoginVerifiModel from its provider to the module.
 */
public final class LoginVerifyModuleModelFactory implements Factory<ContractAB.Presenter> {
  private final LoginVerifyModule module;

  private final Provider<LoginVerifiModel> modelProvider;

  public LoginVerifyModuleModelFactory(LoginVerifyModule module, Provider<LoginVerifiModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContractAB.Presenter get() {
    // A null from the provider or the module becomes a NullPointerException with this message
    // rather than a null injection.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractAB.Presenter> create(LoginVerifyModule module, Provider<LoginVerifiModel> modelProvider) {
    return new LoginVerifyModuleModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoginVerifyModule#provideModel(LoginVerifiModel)}. */
  public static ContractAB.Presenter proxyProvideModel(LoginVerifyModule instance, LoginVerifiModel model) {
    return instance.provideModel(model);
  }
}
