/*
 * Dagger factory for SimplePresenter.Empty, using EmptyContract's presenter and view types plus
 * four other collaborators. It stores one provider per argument and, on each get, resolves all six
 * in constructor order. create is a static wrapper around the constructor.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SimplePresenterFactory2 implements Factory {
  /**
   * Providers are kept rather than values, so resolution waits until get is called.
   */
  private final Provider<EmptyContract.Presenter> modelProvider;

  private final Provider<EmptyContract.View2> viewProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  public SimplePresenterFactory2(
      Provider<EmptyContract.Presenter> modelProvider,
      Provider<EmptyContract.View2> viewProvider,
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
   * Returns a new SimplePresenter.Empty per call, built from model, view, repository, application,
   * preferences and navigator in that order; whether they are shared depends on provider scope.
   */
  public SimplePresenter.Empty get() {
    return new SimplePresenter.Empty(
        modelProvider.get(),
        viewProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get(),
        preferencesProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Only forwards to the constructor, with arguments in the field order.
   */
  public static Factory<SimplePresenter.Empty> create(
      Provider<EmptyContract.Presenter> modelProvider,
      Provider<EmptyContract.View2> viewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> navigatorProvider) {
    return new SimplePresenterFactory2(
        modelProvider,
        viewProvider,
        repositoryProvider,
        applicationProvider,
        preferencesProvider,
        navigatorProvider);
  }
}
