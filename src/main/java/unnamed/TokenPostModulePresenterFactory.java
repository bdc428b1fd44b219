/*
 * Supplies TokenPostContract.Presenter to the injector. It takes a TokenPostRequest from its
 * provider and passes it through the module's providePresenter. The static create wraps a module
 * and provider, and the static providePresenter calls the module method directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenPostModulePresenterFactory implements Factory {
  private final TokenPostModule module;
  private final Provider<TokenPostRequest> presenterProvider;

  public TokenPostModulePresenterFactory(TokenPostModule module, Provider<TokenPostRequest> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TokenPostContract.Presenter get() {
    // checkNotNull throws with this message if the module returns null, since the provides method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenPostContract.Presenter> create(TokenPostModule module, Provider<TokenPostRequest> presenterProvider) {
    return new TokenPostModulePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link TokenPostModule#providePresenter(TokenPostRequest)}. */
  public static TokenPostContract.Presenter providePresenter(TokenPostModule instance, TokenPostRequest presenter) {
    return instance.providePresenter(presenter);
  }
}
