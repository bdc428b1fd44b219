/*
 * Hands out the complaint screen's PageHolder.View by calling PageModule.provideView on each get()
 * call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the complaint screen stored in PageModule.
 */
public final class PageBundleFactory implements Factory<PageHolder.View> {
  private final PageModule module;

  public PageBundleFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public PageHolder.View get() {
    // A null view from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageHolder.View> create(PageModule module) {
    return new PageBundleFactory(module);
  }
}
