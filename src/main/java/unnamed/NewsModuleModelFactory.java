/*
 * Dagger factory for ContractAB2.Presenter: get takes a NewsModel from its provider, hands it to
 * NewsModule.provideModel, and returns that same model as the interface type.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ContractAB2 model through NewsModule.provideModel, asking the NewsModel provider on
 * every get().
 */
public final class NewsModuleModelFactory implements Factory<ContractAB2.Presenter> {
  private final NewsModule module;
  private final Provider<NewsModel> modelProvider;

  public NewsModuleModelFactory(NewsModule module, Provider<NewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContractAB2.Presenter get() {
    // checkNotNull throws a NullPointerException with this message if provideModel returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractAB2.Presenter> create(NewsModule module, Provider<NewsModel> modelProvider) {
    return new NewsModuleModelFactory(module, modelProvider);
  }
}
