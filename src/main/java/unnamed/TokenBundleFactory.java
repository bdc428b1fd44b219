/*
 * Gives Dagger the TokenHolder.TokenView that TokenModule was built with; every get() reads it
 * again through provideView.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the examine-refund screen stored in TokenModule.
 */
public final class TokenBundleFactory implements Factory<TokenHolder.TokenView> {
  private final TokenModule module;

  public TokenBundleFactory(TokenModule module) {
    this.module = module;
  }

  @Override
  public TokenHolder.TokenView get() {
    // A module built with a null view fails here, at injection, with NullPointerException rather
    // than later at first use.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenHolder.TokenView> create(TokenModule module) {
    return new TokenBundleFactory(module);
  }
}
