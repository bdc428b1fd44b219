/*
 * Adapts LoginModule.provideView to Dagger's Factory interface. Each get() returns the one view
 * reference the module was given, and the static proxy does the same without a factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the HomeContracts.View2 that LoginModule was constructed with.
 */
public final class LoginModuleViewFactory implements Factory<HomeContracts.View2> {
  private final LoginModule module;

  public LoginModuleViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public HomeContracts.View2 get() {
    // A null view in the module gives NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContracts.View2> create(LoginModule module) {
    return new LoginModuleViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideView()}. */
  public static HomeContracts.View2 proxyProvideView(LoginModule instance) {
    return instance.provideView();
  }
}
