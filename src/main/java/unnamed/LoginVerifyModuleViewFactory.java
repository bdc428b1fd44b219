/*
 * Adapts LoginVerifyModule's view method to the Factory interface, so a component can obtain the
 * view through get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ContractAB.View2 that LoginVerifyModule was constructed with.
 */
public final class LoginVerifyModuleViewFactory implements Factory<ContractAB.View2> {
  private final LoginVerifyModule module;

  public LoginVerifyModuleViewFactory(LoginVerifyModule module) {
    this.module = module;
  }

  @Override
  public ContractAB.View2 get() {
    // Unlike proxyProvideView below, a null from the module fails here at once with a
    // NullPointerException carrying this message, so the null never reaches the code being
    // injected.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractAB.View2> create(LoginVerifyModule module) {
    return new LoginVerifyModuleViewFactory(module);
  }

  /** Proxies {@link LoginVerifyModule#provideView()}. */
  public static ContractAB.View2 proxyProvideView(LoginVerifyModule instance) {
    // No null check here: a null view goes straight back to the caller.
    return instance.provideView();
  }
}
