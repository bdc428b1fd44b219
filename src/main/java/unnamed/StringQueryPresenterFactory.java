/*
 * Builds StringQueryPresenter instances for Dagger's Factory interface from six providers captured
 * at construction or through create. Every get asks each provider for a value again and passes
 * them into a new presenter, so this factory holds no instance of its own.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StringQueryPresenterFactory implements Factory<StringQueryPresenter> {
  private final Provider<TokenPostContract.Presenter> modelProvider;

  private final Provider<TokenPostContract.View2> viewProvider;

  private final Provider<DataRepository> dataProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> userProvider;

  public StringQueryPresenterFactory(
      Provider<TokenPostContract.Presenter> modelProvider,
      Provider<TokenPostContract.View2> viewProvider,
      Provider<DataRepository> dataProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> userProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.dataProvider = dataProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
  }

  /**
   * Each call yields a distinct presenter, as newInstance creates one every time.
   */
  @Override
  public StringQueryPresenter get() {  
    return newInstance();
  }

  public StringQueryPresenter newInstance() {
    // Arguments are given in the constructor's order of model, view, repository, application,
    // account manager and navigator.
    return new StringQueryPresenter(
        modelProvider.get(),viewProvider.get(),dataProvider.get(),applicationProvider.get(),settingsProvider.get(),userProvider.get());
  }

  /**
   * Static entry point that wraps the constructor and exposes only the Factory interface.
   */
  public static Factory<StringQueryPresenter> create(
      Provider<TokenPostContract.Presenter> modelProvider,
      Provider<TokenPostContract.View2> viewProvider,
      Provider<DataRepository> dataProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> userProvider) {  
    return new StringQueryPresenterFactory(modelProvider,viewProvider,dataProvider,applicationProvider,settingsProvider,userProvider);
  }
}
