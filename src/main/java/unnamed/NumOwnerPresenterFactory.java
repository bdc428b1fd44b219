package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Creates a new NumOwnerPresenter per request. Nothing is cached in this class.
 */
public final class NumOwnerPresenterFactory
    implements Factory<NumOwnerPresenter> {
  private final Provider<NumOwnerContract.Model> modelProvider;

  private final Provider<NumOwnerContract.View> rootViewProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Navigator> accountManagerProvider;

  public NumOwnerPresenterFactory(
      Provider<NumOwnerContract.Model> modelProvider,
      Provider<NumOwnerContract.View> rootViewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> accountManagerProvider) {
    // Providers are stored as given. Lookups happen only inside createPresenter.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public NumOwnerPresenter get() {
    return createPresenter();
  }

  /**
   * Same result as the constructor, exposed through the dbl type.
   */
  public static Factory<NumOwnerPresenter> create(
      Provider<NumOwnerContract.Model> modelProvider,
      Provider<NumOwnerContract.View> rootViewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> accountManagerProvider) {
    return new NumOwnerPresenterFactory(
        modelProvider,
        rootViewProvider,
        repositoryProvider,
        applicationProvider,
        preferencesProvider,
        accountManagerProvider);
  }

  /** 向外提供创建 {@link NumOwnerPresenter} 的方法: Presenter 里面有需要使用到的对象 */
  public NumOwnerPresenter createPresenter() {
    // Order matches the presenter constructor. The distinct parameter types make a swap a compile
    // error.
    return new NumOwnerPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get(),
        preferencesProvider.get(),
        accountManagerProvider.get());
  }
}
