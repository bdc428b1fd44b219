/*
 * Supplies the view held by a SubmitModule to the injector by calling provideView on each get. The
 * static create and provideView reach the same module method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitModuleViewFactory implements Factory {
  private final SubmitModule module;

  public SubmitModuleViewFactory(SubmitModule module) {
    this.module = module;
  }

  @Override
  public SubmitContract.View2 get() {
    // A null view stored in the module fails here, at injection time, not at first use.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitContract.View2> create(SubmitModule module) {
    return new SubmitModuleViewFactory(module);
  }

  /** Proxies {@link SubmitModule#provideView()}. */
  public static SubmitContract.View2 provideView(SubmitModule instance) {
    return instance.provideView();
  }
}
