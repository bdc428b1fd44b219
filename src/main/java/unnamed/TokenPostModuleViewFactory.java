/*
 * Supplies the view held by a TokenPostModule to the injector by calling provideView on each get.
 * The static create and provideView reach the same module method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenPostModuleViewFactory implements Factory {
  private final TokenPostModule module;

  public TokenPostModuleViewFactory(TokenPostModule module) {
    this.module = module;
  }

  @Override
  public TokenPostContract.View2 get() {
    // A null view stored in the module fails here, at injection time, not at first use.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenPostContract.View2> create(TokenPostModule module) {
    return new TokenPostModuleViewFactory(module);
  }

  /** Proxies {@link TokenPostModule#provideView()}. */
  public static TokenPostContract.View2 provideView(TokenPostModule instance) {
    return instance.provideView();
  }
}
