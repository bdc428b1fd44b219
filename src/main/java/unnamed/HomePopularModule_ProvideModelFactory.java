/*
 * Dagger factory for the popular tab's VersionContract.Model binding: get() obtains a
 * HomePopularPresenter from the provider and returns it via the module's provideModel.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the VersionContract model through HomePopularModule.provideModel, asking the HomePopularPresenter provider on
 * every get().
 */
public final class HomePopularModule_ProvideModelFactory implements Factory<VersionContract.Model> {
  private final HomePopularModule module;
  private final Provider<HomePopularPresenter> modelProvider;

  public HomePopularModule_ProvideModelFactory(HomePopularModule module, Provider<HomePopularPresenter> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VersionContract.Model get() {
    // provideModel passes its argument straight back, so a null presenter leads to
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VersionContract.Model> create(HomePopularModule module, Provider<HomePopularPresenter> modelProvider) {
    return new HomePopularModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Invokes the module method directly, without the provider or the null check.
   */
  public static VersionContract.Model proxyProvideModel(HomePopularModule instance, HomePopularPresenter model) {
    return instance.provideModel(model);
  }
}
