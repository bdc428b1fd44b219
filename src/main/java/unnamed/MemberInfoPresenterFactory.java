/*
 * Builds MemberInfoPresenter instances for Dagger's Factory contract. The constructor and the
 * static create method only store six providers, one per presenter constructor argument, so no
 * dependency is resolved until get runs.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MemberInfoPresenterFactory implements Factory<MemberInfoPresenter> {
  private final Provider<MineApiBundle11.MemberInfoModel> modelProvider;

  private final Provider<MineApiBundle11.MemberInfoView> viewProvider;

  private final Provider<DataRepository> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  /**
   * Stores the providers as final fields, which only get reads.
   */
  public MemberInfoPresenterFactory(
      Provider<MineApiBundle11.MemberInfoModel> modelProvider,
      Provider<MineApiBundle11.MemberInfoView> viewProvider,
      Provider<DataRepository> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Every call queries each provider once and returns a new presenter. settingsProvider supplies
   * AccountManager and preferencesProvider supplies Navigator.
   */
  @Override
  public MemberInfoPresenter get() {
    return new MemberInfoPresenter(
        modelProvider.get(),
        viewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns the factory as Factory<MemberInfoPresenter>,
   * which hides the concrete type from callers.
   */
  public static Factory<MemberInfoPresenter> create(
      Provider<MineApiBundle11.MemberInfoModel> modelProvider,
      Provider<MineApiBundle11.MemberInfoView> viewProvider,
      Provider<DataRepository> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new MemberInfoPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
