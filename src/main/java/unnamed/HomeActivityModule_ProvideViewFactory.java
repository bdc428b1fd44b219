/*
 * Lets the injection graph read the home shell's view from HomeActivityModule. There is no
 * provider to consult, only the module's stored field.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UpdateContract.UpdateView that HomeActivityModule was constructed with.
 */
public final class HomeActivityModule_ProvideViewFactory implements Factory<UpdateContract.UpdateView> {
  private final HomeActivityModule module;

  public HomeActivityModule_ProvideViewFactory(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public UpdateContract.UpdateView get() {
    // Returns the same view on every call. A module built with a null view makes this throw a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateContract.UpdateView> create(HomeActivityModule module) {
    return new HomeActivityModule_ProvideViewFactory(module);
  }

  /** Proxies {@link HomeActivityModule#provideView()}. */
  public static UpdateContract.UpdateView proxyProvideView(HomeActivityModule instance) {
    // Skips the null check that get() performs.
    return instance.provideView();
  }
}
