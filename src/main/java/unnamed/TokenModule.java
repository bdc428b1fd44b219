package unnamed;

import dagger.Provides;

/**
 * Module of the examine-refund screen: the screen itself, and the token source as its model.
 */
@ModuleDeclaration
public class TokenModule {

  private TokenHolder.TokenView view;

  public TokenModule(TokenHolder.TokenView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  TokenHolder.TokenView provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  TokenHolder.TokenModel provideModel(TokenSource source) {
    return source;
  }
}
