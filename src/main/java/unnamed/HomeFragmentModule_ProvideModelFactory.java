/*
 * Exposes HomeFragmentPresenter to the injection graph as the home page's UserContract.Model. The
 * module method returns the presenter unchanged, so the result is whatever the presenter provider
 * yields.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the UserContract model through HomeFragmentModule.provideModel, asking the HomeFragmentPresenter provider on
 * every get().
 */
public final class HomeFragmentModule_ProvideModelFactory implements Factory<UserContract.Model> {
  private final HomeFragmentModule module;
  private final Provider<HomeFragmentPresenter> modelProvider;

  public HomeFragmentModule_ProvideModelFactory(HomeFragmentModule module, Provider<HomeFragmentPresenter> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    // Nothing is cached here, so each call gets whatever the provider gives, which is a fresh
    // presenter unless the provider itself is scoped. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.Model> create(HomeFragmentModule module, Provider<HomeFragmentPresenter> modelProvider) {
    return new HomeFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static UserContract.Model proxyProvideModel(HomeFragmentModule instance, HomeFragmentPresenter model) {
    // Calls the module directly, with no null check.
    return instance.provideModel(model);
  }
}
