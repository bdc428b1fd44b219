/*
 * Creates DetailQueryPresenter objects for Dagger's Factory interface from six stored providers.
 * The constructor or the static create method captures the providers once. Each get then resolves
 * all six again and builds a new presenter from the values, keeping nothing between calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DetailQueryPresenterFactory implements Factory<DetailQueryPresenter> {
  private final Provider<MapPostSecondContract.Presenter> modelProvider;

  private final Provider<MapPostSecondContract.View2> viewProvider;

  private final Provider<DataRepository> dataProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> userProvider;

  public DetailQueryPresenterFactory(
      Provider<MapPostSecondContract.Presenter> modelProvider,
      Provider<MapPostSecondContract.View2> viewProvider,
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
   * No caching happens here: every call constructs another presenter through newInstance.
   */
  @Override
  public DetailQueryPresenter get() {  
    return newInstance();
  }

  public DetailQueryPresenter newInstance() {
    // Values are passed in the presenter constructor's order of model, view, repository,
    // application, account manager and navigator.
    return new DetailQueryPresenter(
        modelProvider.get(),viewProvider.get(),dataProvider.get(),applicationProvider.get(),settingsProvider.get(),userProvider.get());
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface so callers need not
   * know the concrete class.
   */
  public static Factory<DetailQueryPresenter> create(
      Provider<MapPostSecondContract.Presenter> modelProvider,
      Provider<MapPostSecondContract.View2> viewProvider,
      Provider<DataRepository> dataProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> userProvider) {  
    return new DetailQueryPresenterFactory(modelProvider,viewProvider,dataProvider,applicationProvider,settingsProvider,userProvider);
  }
}
