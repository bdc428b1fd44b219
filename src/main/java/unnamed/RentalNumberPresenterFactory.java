/*
 * Dagger factory that builds a new RentalNumberPresenter on each request from six providers, one
 * of them supplying a MineContract.View2 as the presenter's view.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RentalNumberPresenterFactory
    implements Factory<RentalNumberPresenter> {
  /**
   * Storing providers rather than instances means each dependency is resolved only when a
   * presenter is built.
   */
  private final Provider<MineContract.Model> modelProvider;

  private final Provider<MineContract.View2> rootViewProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Navigator> accountManagerProvider;

  public RentalNumberPresenterFactory(
      Provider<MineContract.Model> modelProvider,
      Provider<MineContract.View2> rootViewProvider,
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
   * Delegates to createPresenter, so every call yields a separate presenter; this class does no
   * caching.
   */
  @Override
  public RentalNumberPresenter get() {
    return createPresenter();
  }

  /**
   * Static builder returning a new factory instance typed as the Factory interface.
   */
  public static Factory<RentalNumberPresenter> create(
      Provider<MineContract.Model> modelProvider,
      Provider<MineContract.View2> rootViewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> accountManagerProvider) {
    return new RentalNumberPresenterFactory(
        modelProvider,
        rootViewProvider,
        repositoryProvider,
        applicationProvider,
        preferencesProvider,
        accountManagerProvider);
  }

  /** 向外提供创建 {@link RentalNumberPresenter} 的方法: Presenter 里面有需要使用到的对象 */
  public RentalNumberPresenter createPresenter() {
    // Each provider is asked once, in the exact order of the RentalNumberPresenter constructor
    // parameters, and a throwing provider prevents creation.
    return new RentalNumberPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get(),
        preferencesProvider.get(),
        accountManagerProvider.get());
  }
}
