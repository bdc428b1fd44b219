/*
 * Supplies TokenHolder.TokenModel by taking a TokenSource from its provider and passing it through
 * TokenModule.provideModel, which returns it as is. Each get() asks the provider again.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the examine-refund model through TokenModule from the token source provider.
 */
public final class TokenProvidesFactory implements Factory<TokenHolder.TokenModel> {
  private final TokenModule module;

  private final Provider<TokenSource> sourceProvider;

  public TokenProvidesFactory(TokenModule module, Provider<TokenSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TokenHolder.TokenModel get() {
    // Rejects a null model with NullPointerException and the message below, so injection never
    // completes with null.
    return Preconditions.checkNotNull(
        module.provideModel(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenHolder.TokenModel> create(TokenModule module, Provider<TokenSource> sourceProvider) {
    return new TokenProvidesFactory(module, sourceProvider);
  }
}
