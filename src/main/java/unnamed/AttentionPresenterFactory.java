/*
 * Builds an AttentionPresenter from six javax.inject providers, one for each constructor
 * parameter, for use by Dagger. Either the constructor or the static create stores the providers.
 * Each call to get() asks every provider for a value in constructor order and returns a new
 * presenter, so this class keeps no instance between calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AttentionPresenterFactory implements Factory<AttentionPresenter> {
  /**
   * Only the provider is stored here; its value is fetched inside get(), once for each presenter
   * built.
   */
  private final Provider<CursorHolder.Model> modelProvider;

  private final Provider<CursorHolder.View> viewProvider;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> userSessionProvider;

  public AttentionPresenterFactory(
      Provider<CursorHolder.Model> modelProvider,
      Provider<CursorHolder.View> viewProvider,
      Provider<DataRepository> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> userSessionProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public AttentionPresenter get() {
    // Each provider's value fills the parameter in the same position. All six types differ, so
    // passing them in the wrong order does not compile.
    return new AttentionPresenter(
    		modelProvider.get(),
    		viewProvider.get(),
    		repositoryProvider.get(),
    		applicationProvider.get(),
    		settingsProvider.get(),
    		userSessionProvider.get());
  }

  /**
   * Works the same as the public constructor, but the result is typed as
   * Factory<AttentionPresenter>.
   */
  public static Factory<AttentionPresenter> create(
      Provider<CursorHolder.Model> modelProvider,
      Provider<CursorHolder.View> viewProvider,
      Provider<DataRepository> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> userSessionProvider) {
    return new AttentionPresenterFactory(
        modelProvider, viewProvider, repositoryProvider, applicationProvider, settingsProvider, userSessionProvider);
  }
}
