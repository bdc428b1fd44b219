/*
 * Builds ActionPresenter instances through Dagger's Factory interface from six providers, one per
 * constructor parameter. The providers are captured once by the constructor or by the static
 * create method. Every get call resolves each provider again and passes the values straight into a
 * new presenter, so no instance is cached here.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActionPresenterFactory implements Factory<ActionPresenter> {
  private final Provider<ScreenContract.Presenter> modelProvider;

  private final Provider<ScreenContract.View2> viewProvider;

  private final Provider<DataRepository> dataProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> userProvider;

  public ActionPresenterFactory(
      Provider<ScreenContract.Presenter> modelProvider,
      Provider<ScreenContract.View2> viewProvider,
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
   * Each call returns a fresh presenter, because newInstance keeps no reference to earlier ones.
   */
  @Override
  public ActionPresenter get() {  
    return newInstance();
  }

  public ActionPresenter newInstance() {
    // Arguments follow the constructor's parameter order: model, view, repository, application,
    // account manager, navigator; a reordering would break the call wherever the types differ.
    return new ActionPresenter(
        modelProvider.get(),viewProvider.get(),dataProvider.get(),applicationProvider.get(),settingsProvider.get(),userProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, typed as Factory so callers depend only on
   * the interface.
   */
  public static Factory<ActionPresenter> create(
      Provider<ScreenContract.Presenter> modelProvider,
      Provider<ScreenContract.View2> viewProvider,
      Provider<DataRepository> dataProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> userProvider) {  
    return new ActionPresenterFactory(modelProvider,viewProvider,dataProvider,applicationProvider,settingsProvider,userProvider);
  }
}
