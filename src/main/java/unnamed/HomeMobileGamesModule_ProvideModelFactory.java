/*
 * Exposes HomeMobileGamesPresenter to the injection graph as the mobile games tab's
 * ProfileContract.Model. The module returns the presenter unchanged, so the result is exactly what
 * the presenter provider yields.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ProfileContract model through HomeMobileGamesModule.provideModel, asking the HomeMobileGamesPresenter provider on
 * every get().
 */
public final class HomeMobileGamesModule_ProvideModelFactory implements Factory<ProfileContract.Model> {
  private final HomeMobileGamesModule module;
  private final Provider<HomeMobileGamesPresenter> modelProvider;

  public HomeMobileGamesModule_ProvideModelFactory(HomeMobileGamesModule module, Provider<HomeMobileGamesPresenter> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileContract.Model get() {
    // Nothing is cached, so repeated calls reach the presenter provider each time. A null from the
    // module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.Model> create(HomeMobileGamesModule module, Provider<HomeMobileGamesPresenter> modelProvider) {
    return new HomeMobileGamesModule_ProvideModelFactory(module, modelProvider);
  }

  public static ProfileContract.Model proxyProvideModel(HomeMobileGamesModule instance, HomeMobileGamesPresenter model) {
    // Bypasses the null check done in get().
    return instance.provideModel(model);
  }
}
