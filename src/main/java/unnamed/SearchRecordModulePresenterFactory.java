/*
 * Dagger factory that asks SearchRecordModule for the list presenter, passing in a
 * TokenRequestPresenter taken from the provider on each get call. get rejects a null result with a
 * NullPointerException carrying a fixed message. The static proxy calls the module directly, with
 * no such check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRecordModulePresenterFactory
    implements Factory<ListContract.Presenter> {
  private final SearchRecordModule module;

  private final Provider<TokenRequestPresenter> dependencyProvider;

  public SearchRecordModulePresenterFactory(SearchRecordModule module, Provider<TokenRequestPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override 
  public ListContract.Presenter get() {
    // checkNotNull throws if providePresenter returns null, because that provides method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        module.providePresenter(dependencyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListContract.Presenter> create(SearchRecordModule module, Provider<TokenRequestPresenter> dependencyProvider) {
    return new SearchRecordModulePresenterFactory(module, dependencyProvider);
  }

  /** Proxies {@link SearchRecordModule#providePresenter(TokenRequestPresenter)}. */
  public static ListContract.Presenter proxyProvidePresenter(SearchRecordModule instance, TokenRequestPresenter repository) {
    return instance.providePresenter(repository);
  }
}
