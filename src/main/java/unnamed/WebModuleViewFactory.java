/*
 * Dagger factory that returns WebModule's stored view from get, throwing a NullPointerException
 * with a fixed message if the module holds null; the static proxy returns it unchecked.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModuleViewFactory
    implements Factory<ResponseBodyContract.View2> {
  private final WebModule module;

  public WebModuleViewFactory(WebModule module) {
    this.module = module;
  }

  @Override 
  public ResponseBodyContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseBodyContract.View2> create(WebModule module) {
    return new WebModuleViewFactory(module);
  }

  /** Proxies {@link WebModule#provideView()}. */
  public static ResponseBodyContract.View2 proxyProvideView(WebModule instance) {
    return instance.provideView();
  }
}
