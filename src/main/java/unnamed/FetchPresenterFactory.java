/*
 * Dagger factory for FetchPresenter. It keeps one Provider per constructor argument, and on each
 * get it pulls a value from every provider and passes them in the constructor's order: model,
 * view, repository, application, preferences, navigator. create is a static shortcut that wraps
 * the same six providers.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FetchPresenterFactory implements Factory {
  /**
   * Providers are held rather than their values, so each dependency is resolved only when get
   * runs.
   */
  private final Provider<MapQueryContract.Presenter> modelProvider;

  private final Provider<MapQueryContract.View2> viewProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  public FetchPresenterFactory(
      Provider<MapQueryContract.Presenter> modelProvider,
      Provider<MapQueryContract.View2> viewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> navigatorProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Returns a new FetchPresenter on every call; whether its dependencies are shared between calls
   * depends on how each provider is scoped.
   */
  public FetchPresenter get() {
    return new FetchPresenter(
        modelProvider.get(),
        viewProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get(),
        preferencesProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Equivalent to calling the constructor, so the arguments must come in the same order as the
   * fields.
   */
  public static Factory<FetchPresenter> create(
      Provider<MapQueryContract.Presenter> modelProvider,
      Provider<MapQueryContract.View2> viewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> navigatorProvider) {
    return new FetchPresenterFactory(
        modelProvider,
        viewProvider,
        repositoryProvider,
        applicationProvider,
        preferencesProvider,
        navigatorProvider);
  }
}
