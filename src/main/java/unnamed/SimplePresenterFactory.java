/*
 * Builds a SimplePresenter for Dagger from six javax.inject providers, one for each constructor
 * parameter. The constructor or the static create stores them. Each get() reads every provider in
 * constructor order and returns a new outer presenter. This factory never builds the nested Empty
 * class.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SimplePresenterFactory implements Factory<SimplePresenter> {
  /**
   * Only the provider is stored; its value is taken in get(), once for each presenter.
   */
  private final Provider<StreamHolder.Model> modelProvider;

  private final Provider<StreamHolder.View> viewProvider;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> userSessionProvider;

  public SimplePresenterFactory(
      Provider<StreamHolder.Model> modelProvider,
      Provider<StreamHolder.View> viewProvider,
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
  public SimplePresenter get() {
    // Each provider's value fills the parameter in the same position. All six types differ, so
    // misordered arguments do not compile.
    return new SimplePresenter(
    		modelProvider.get(),
    		viewProvider.get(),
    		repositoryProvider.get(),
    		applicationProvider.get(),
    		settingsProvider.get(),
    		userSessionProvider.get());
  }

  /**
   * Does the same as the public constructor, and the result is typed as Factory<SimplePresenter>.
   */
  public static Factory<SimplePresenter> create(
      Provider<StreamHolder.Model> modelProvider,
      Provider<StreamHolder.View> viewProvider,
      Provider<DataRepository> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> userSessionProvider) {
    return new SimplePresenterFactory(
        modelProvider, viewProvider, repositoryProvider, applicationProvider, settingsProvider, userSessionProvider);
  }
}
