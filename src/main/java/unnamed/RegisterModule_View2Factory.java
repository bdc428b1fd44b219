/*
 * Adapts RegisterModule.provideView2() to Dagger's Factory. Every get() returns the view the
 * module holds, the same object each time.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RegisterContract.View2 that RegisterModule was constructed with.
 */
public final class RegisterModule_View2Factory implements Factory<RegisterContract.View2> {
  private final RegisterModule module;

  public RegisterModule_View2Factory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View2 get() {
    // A null view becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideView2(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View2> create(RegisterModule module) {
    return new RegisterModule_View2Factory(module);
  }

  /** Proxies {@link RegisterModule#provideView2()}. */
  public static RegisterContract.View2 proxyProvideView2(RegisterModule instance) {
    // Skips the null check in get() and returns the module's view as it is, so null would reach
    // the caller.
    return instance.provideView2();
  }
}
