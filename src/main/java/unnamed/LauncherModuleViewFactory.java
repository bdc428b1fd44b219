/*
 * Adapts LauncherModule.provideView to Dagger's Factory interface. Every get() returns the view
 * reference the module holds, which is the one passed to its constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CouponContract.View2 that LauncherModule was constructed with.
 */
public final class LauncherModuleViewFactory implements Factory<CouponContract.View2> {
  private final LauncherModule module;

  public LauncherModuleViewFactory(LauncherModule module) {
    this.module = module;
  }

  @Override
  public CouponContract.View2 get() {
    // A module built with a null view makes this throw NullPointerException at injection time.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponContract.View2> create(LauncherModule module) {
    return new LauncherModuleViewFactory(module);
  }

  /** Proxies {@link LauncherModule#provideView()}. */
  public static CouponContract.View2 proxyProvideView(LauncherModule instance) {
    return instance.provideView();
  }
}
