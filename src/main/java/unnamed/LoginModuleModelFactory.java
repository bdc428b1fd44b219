/*
 * Lets Dagger inject HomeContracts.Presenter. get() resolves a LoginModel from modelProvider and
 * returns it through LoginModule.provideModel, which only upcasts. The static proxy runs the same
 * module method for a caller that already has both the module and the model.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HomeContracts.Presenter by passing the LoginModel from its provider to the module.
 */
public final class LoginModuleModelFactory implements Factory<HomeContracts.Presenter> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModuleModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContracts.Presenter get() {
    // Throws NullPointerException with this message if the provider or the module yields null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContracts.Presenter> create(LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModuleModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoginModule#provideModel(LoginModel)}. */
  public static HomeContracts.Presenter proxyProvideModel(LoginModule instance, LoginModel model) {
    return instance.provideModel(model);
  }
}
