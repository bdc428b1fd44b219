/*
 * Builds a RequestDataPresenter for Dagger from six javax.inject providers, one for each
 * constructor parameter. The constructor or the static create stores them. Every get() reads all
 * six in constructor order and returns a new presenter, and this class caches nothing between
 * calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RequestDataPresenterFactory implements Factory<RequestDataPresenter> {
  /**
   * Only the provider is kept; its value is fetched in get(), once for each presenter.
   */
  private final Provider<ItemHolder.Model> modelProvider;

  private final Provider<ItemHolder.View> viewProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<Navigator> userSessionProvider;

  public RequestDataPresenterFactory(
      Provider<ItemHolder.Model> modelProvider,
      Provider<ItemHolder.View> viewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<Navigator> userSessionProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public RequestDataPresenter get() {
    // Each provider's value fills the parameter in the same position. All six types differ, so
    // wrong ordering does not compile.
    return new RequestDataPresenter(
    		modelProvider.get(),
    		viewProvider.get(),
    		repositoryProvider.get(),
    		applicationProvider.get(),
    		settingsProvider.get(),
    		userSessionProvider.get());
  }

  /**
   * Does the same as the public constructor, and the result is typed as
   * Factory<RequestDataPresenter>.
   */
  public static Factory<RequestDataPresenter> create(
      Provider<ItemHolder.Model> modelProvider,
      Provider<ItemHolder.View> viewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<Navigator> userSessionProvider) {
    return new RequestDataPresenterFactory(
        modelProvider, viewProvider, repositoryProvider, applicationProvider, settingsProvider, userSessionProvider);
  }
}
