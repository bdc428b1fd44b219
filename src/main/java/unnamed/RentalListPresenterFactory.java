/*
 * Dagger factory producing a new RentalListPresenter on each get(), built from one value pulled
 * from each of six providers in constructor order.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RentalListPresenterFactory
    implements Factory<RentalListPresenter> {
  /**
   * Providers are kept unresolved, so dependencies are looked up only when a presenter is created.
   */
  private final Provider<RentalListContract.Model> modelProvider;

  private final Provider<RentalListContract.View> rootViewProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Navigator> accountManagerProvider;

  public RentalListPresenterFactory(
      Provider<RentalListContract.Model> modelProvider,
      Provider<RentalListContract.View> rootViewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> accountManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Delegates to createPresenter, so each call gives a fresh presenter; any scoping lives outside
   * this class.
   */
  @Override
  public RentalListPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new factory per call, the same as the constructor but typed as Factory.
   */
  public static Factory<RentalListPresenter> create(
      Provider<RentalListContract.Model> modelProvider,
      Provider<RentalListContract.View> rootViewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> accountManagerProvider) {
    return new RentalListPresenterFactory(
        modelProvider,
        rootViewProvider,
        repositoryProvider,
        applicationProvider,
        preferencesProvider,
        accountManagerProvider);
  }

  /** 向外提供创建 {@link RentalListPresenter} 的方法: Presenter 里面有需要使用到的对象 */
  public RentalListPresenter createPresenter() {
    // Each provider's get() is called once, in the order the RentalListPresenter constructor
    // expects; an exception from any provider aborts creation.
    return new RentalListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get(),
        preferencesProvider.get(),
        accountManagerProvider.get());
  }
}
