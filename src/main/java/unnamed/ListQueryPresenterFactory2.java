/*
 * Supplies ListQueryPresenter2 instances via Dagger's Factory interface, holding one provider for
 * each constructor parameter. Providers are fixed at construction, either directly or through
 * create. On each get all providers are queried again and a brand-new presenter is built, so
 * nothing is shared across calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListQueryPresenterFactory2 implements Factory<ListQueryPresenter2> {
  private final Provider<MapPostAltContract.Presenter> modelProvider;

  private final Provider<MapPostAltContract.View2> viewProvider;

  private final Provider<DataRepository> dataProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> userProvider;

  public ListQueryPresenterFactory2(
      Provider<MapPostAltContract.Presenter> modelProvider,
      Provider<MapPostAltContract.View2> viewProvider,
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
   * Returns a new presenter on every call, since newInstance stores no previous result.
   */
  @Override
  public ListQueryPresenter2 get() {  
    return newInstance();
  }

  public ListQueryPresenter2 newInstance() {
    // The six provider values must stay in constructor order: model, view, repository,
    // application, account manager, navigator.
    return new ListQueryPresenter2(
        modelProvider.get(),viewProvider.get(),dataProvider.get(),applicationProvider.get(),settingsProvider.get(),userProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor, exposed as the Factory interface type.
   */
  public static Factory<ListQueryPresenter2> create(
      Provider<MapPostAltContract.Presenter> modelProvider,
      Provider<MapPostAltContract.View2> viewProvider,
      Provider<DataRepository> dataProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> userProvider) {  
    return new ListQueryPresenterFactory2(modelProvider,viewProvider,dataProvider,applicationProvider,settingsProvider,userProvider);
  }
}
