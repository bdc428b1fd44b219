/*
 * Builds a DrawBackReasonPresenter for Dagger from six javax.inject providers, one for each
 * constructor parameter. The constructor or the static create stores them. Each get() call reads
 * every provider in constructor order and returns a new presenter, and this class caches nothing
 * between calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DrawBackReasonPresenterFactory implements Factory<DrawBackReasonPresenter> {
  /**
   * Only the provider is stored; its value is taken inside get(), once for each presenter built.
   */
  private final Provider<PageHolder.Model> modelProvider;

  private final Provider<PageHolder.View> viewProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<Navigator> userSessionProvider;

  public DrawBackReasonPresenterFactory(
      Provider<PageHolder.Model> modelProvider,
      Provider<PageHolder.View> viewProvider,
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
  public DrawBackReasonPresenter get() {
    // Each provider's value fills the parameter at the same position. The six types are all
    // distinct, so a reordering does not compile.
    return new DrawBackReasonPresenter(
    		modelProvider.get(),
    		viewProvider.get(),
    		repositoryProvider.get(),
    		applicationProvider.get(),
    		settingsProvider.get(),
    		userSessionProvider.get());
  }

  /**
   * Works the same as the public constructor, and the result is typed as
   * Factory<DrawBackReasonPresenter>.
   */
  public static Factory<DrawBackReasonPresenter> create(
      Provider<PageHolder.Model> modelProvider,
      Provider<PageHolder.View> viewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<Navigator> userSessionProvider) {
    return new DrawBackReasonPresenterFactory(
        modelProvider, viewProvider, repositoryProvider, applicationProvider, settingsProvider, userSessionProvider);
  }
}
