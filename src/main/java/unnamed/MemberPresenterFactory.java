/*
 * Dagger factory that creates a new MemberPresenter per get() call, resolving all six dependencies
 * from their providers at that moment and passing them in constructor order.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MemberPresenterFactory implements Factory<MemberPresenter> {
  /**
   * Holding providers instead of instances defers every lookup until a presenter is actually
   * built.
   */
  private final Provider<MemberContract.Model> modelProvider;

  private final Provider<MemberContract.View> rootViewProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Navigator> accountManagerProvider;

  public MemberPresenterFactory(
      Provider<MemberContract.Model> modelProvider,
      Provider<MemberContract.View> rootViewProvider,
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
   * Same result as createPresenter. Nothing is cached here, so two calls give two presenters.
   */
  @Override
  public MemberPresenter get() {
    return createPresenter();
  }

  /**
   * Static builder that returns a new factory instance, typed as the Factory interface.
   */
  public static Factory<MemberPresenter> create(
      Provider<MemberContract.Model> modelProvider,
      Provider<MemberContract.View> rootViewProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Navigator> accountManagerProvider) {
    return new MemberPresenterFactory(
        modelProvider,
        rootViewProvider,
        repositoryProvider,
        applicationProvider,
        preferencesProvider,
        accountManagerProvider);
  }

  /** 向外提供创建 {@link MemberPresenter} 的方法: Presenter 里面有需要使用到的对象 */
  public MemberPresenter createPresenter() {
    // Each provider is queried exactly once per presenter, in the same order as the
    // MemberPresenter constructor parameters. A provider that throws stops construction.
    return new MemberPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get(),
        preferencesProvider.get(),
        accountManagerProvider.get());
  }
}
