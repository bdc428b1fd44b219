/*
 * Dagger factory for the PC games tab's FeedbackContract.Model binding: get() pulls a
 * HomePcGamesPresenter from the provider and returns it through the module's provideModel.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the FeedbackContract model through HomePcGamesModule.provideModel, asking the HomePcGamesPresenter provider on
 * every get().
 */
public final class HomePcGamesModule_ProvideModelFactory implements Factory<FeedbackContract.Model> {
  private final HomePcGamesModule module;
  private final Provider<HomePcGamesPresenter> modelProvider;

  public HomePcGamesModule_ProvideModelFactory(HomePcGamesModule module, Provider<HomePcGamesPresenter> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackContract.Model get() {
    // provideModel only returns its argument, so a null from the provider surfaces here as
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.Model> create(HomePcGamesModule module, Provider<HomePcGamesPresenter> modelProvider) {
    return new HomePcGamesModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Direct call to the module method, with no provider and no null check.
   */
  public static FeedbackContract.Model proxyProvideModel(HomePcGamesModule instance, HomePcGamesPresenter model) {
    return instance.provideModel(model);
  }
}
