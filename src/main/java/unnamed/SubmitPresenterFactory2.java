/*
 * Creates a new SubmitPresenter2 on every get. It takes one value from each of six providers and
 * passes them in the constructor's order: model presenter, view, data repository, application,
 * account manager and navigator. The static create is a shortcut for the constructor, and no
 * instance is cached here.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SubmitPresenterFactory2 implements Factory {
  /**
   * Supplies the SubmitContract.Presenter that becomes the presenter's model.
   */
  private final Provider<SubmitContract.Presenter> presenterProvider;
  private final Provider<SubmitContract.View2> viewProvider;
  private final Provider<DataRepository> sessionStoreProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Supplies the AccountManager argument, which the presenter stores in its navigator field.
   */
  private final Provider<AccountManager> navigatorProvider;
  /**
   * Supplies the Navigator argument, which the presenter stores in its logger field.
   */
  private final Provider<Navigator> loggerProvider;

  public SubmitPresenterFactory2(
      Provider<SubmitContract.Presenter> presenterProvider,
      Provider<SubmitContract.View2> viewProvider,
      Provider<DataRepository> sessionStoreProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> navigatorProvider,
      Provider<Navigator> loggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SubmitPresenter2 get() {
    return new SubmitPresenter2(presenterProvider.get(), viewProvider.get(), sessionStoreProvider.get(), applicationProvider.get(), navigatorProvider.get(), loggerProvider.get());
  }

  public static Factory<SubmitPresenter2> create(Provider<SubmitContract.Presenter> presenterProvider, Provider<SubmitContract.View2> viewProvider, Provider<DataRepository> sessionStoreProvider, Provider<Application> applicationProvider, Provider<AccountManager> navigatorProvider, Provider<Navigator> loggerProvider) {
    return new SubmitPresenterFactory2(presenterProvider, viewProvider, sessionStoreProvider, applicationProvider, navigatorProvider, loggerProvider);
  }
}
