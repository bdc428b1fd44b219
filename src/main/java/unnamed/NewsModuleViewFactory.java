/*
 * Dagger factory whose get returns NewsModule.provideView, the view given to the module's
 * constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ContractAB2 view that NewsModule was built with.
 */
public final class NewsModuleViewFactory implements Factory<ContractAB2.View2> {
  private final NewsModule module;

  public NewsModuleViewFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public ContractAB2.View2 get() {
    // If the module was built with a null view, this throws a NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractAB2.View2> create(NewsModule module) {
    return new NewsModuleViewFactory(module);
  }
}
