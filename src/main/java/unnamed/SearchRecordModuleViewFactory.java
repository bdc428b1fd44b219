/*
 * Dagger factory that returns the view supplied by SearchRecordModule. get fails fast with a
 * NullPointerException when the module returns null, while the static proxy skips that check.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRecordModuleViewFactory
    implements Factory<ListContract.View2> {
  private final SearchRecordModule module;

  public SearchRecordModuleViewFactory(SearchRecordModule module) {
    this.module = module;
  }

  @Override 
  public ListContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListContract.View2> create(SearchRecordModule module) {
    return new SearchRecordModuleViewFactory(module);
  }

  /** Proxies {@link SearchRecordModule#provideView()}. */
  public static ListContract.View2 proxyProvideView(SearchRecordModule instance) {
    return instance.provideView();
  }
}
