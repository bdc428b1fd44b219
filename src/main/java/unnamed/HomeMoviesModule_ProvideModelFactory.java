/*
 * Dagger factory for the videos tab's SettingsContract.Model binding: get() takes a presenter from
 * the injected provider and passes it through the module's provideModel.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the SettingsContract model through HomeMoviesModule.provideModel, asking the HomeMoviesPresenter provider on
 * every get().
 */
public final class HomeMoviesModule_ProvideModelFactory implements Factory<SettingsContract.Model> {
  private final HomeMoviesModule module;
  private final Provider<HomeMoviesPresenter> modelProvider;

  public HomeMoviesModule_ProvideModelFactory(HomeMoviesModule module, Provider<HomeMoviesPresenter> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingsContract.Model get() {
    // provideModel returns its argument unchanged, so the result is whatever the provider
    // supplied; a null would raise NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.Model> create(HomeMoviesModule module, Provider<HomeMoviesPresenter> modelProvider) {
    return new HomeMoviesModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Calls the module method directly, skipping both the provider and the null check.
   */
  public static SettingsContract.Model proxyProvideModel(HomeMoviesModule instance, HomeMoviesPresenter model) {
    return instance.provideModel(model);
  }
}
