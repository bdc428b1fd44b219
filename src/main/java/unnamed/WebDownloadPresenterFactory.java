/*
 * Supplies WebDownloadPresenter instances for dependency injection from six providers, one for
 * each constructor argument. Every get() call asks each provider for a value and builds a new
 * presenter. Nothing is cached here, so any scoping has to come from outside this class.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WebDownloadPresenterFactory implements Factory {
  private final Provider<ResponseBodyContract.Presenter> modelProvider;

  private final Provider<ResponseBodyContract.View2> viewProvider;

  private final Provider<DataRepository> dataSourceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  /**
   * Only stores the providers; none is asked for a value until get() is called.
   */
  public WebDownloadPresenterFactory(
      Provider<ResponseBodyContract.Presenter> modelProvider,
      Provider<ResponseBodyContract.View2> viewProvider,
      Provider<DataRepository> dataSourceProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Arguments are passed in constructor order: model, view, data source, application, settings,
   * preferences.
   */
  public WebDownloadPresenter get() {
    return new WebDownloadPresenter(modelProvider.get(), viewProvider.get(), dataSourceProvider.get(), applicationProvider.get(), settingsProvider.get(), preferencesProvider.get());
  }

  /**
   * Static form of the constructor; the argument named applicationProvider1 is stored as
   * applicationProvider.
   */
  public static Factory<WebDownloadPresenter> create(
      Provider<ResponseBodyContract.Presenter> modelProvider,
      Provider<ResponseBodyContract.View2> viewProvider,
      Provider<DataRepository> dataSourceProvider,
      Provider<Application> applicationProvider1,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new WebDownloadPresenterFactory(modelProvider, viewProvider, dataSourceProvider, applicationProvider1, settingsProvider, preferencesProvider);
  }

}
