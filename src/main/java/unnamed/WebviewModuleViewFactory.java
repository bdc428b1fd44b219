/*
 * Dagger factory that returns the view stored in WebviewModule. get throws a NullPointerException
 * with a fixed message when the module holds null, while the static proxy returns the value
 * unchecked.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebviewModuleViewFactory
    implements Factory<ResponseBodyContract2.View2> {
  private final WebviewModule module;

  public WebviewModuleViewFactory(WebviewModule module) {
    this.module = module;
  }

  @Override 
  public ResponseBodyContract2.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseBodyContract2.View2> create(WebviewModule module) {
    return new WebviewModuleViewFactory(module);
  }

  /** Proxies {@link WebviewModule#provideView()}. */
  public static ResponseBodyContract2.View2 proxyProvideView(WebviewModule instance) {
    return instance.provideView();
  }
}
