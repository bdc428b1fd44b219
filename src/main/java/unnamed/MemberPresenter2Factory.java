/*
 * Builds MemberPresenter2 instances for Dagger's Factory contract from six stored Providers.
 * Nothing is resolved at construction; each get call asks every provider once and returns a new
 * presenter.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MemberPresenter2Factory implements Factory<MemberPresenter2> {
  private final Provider<MineApiBundle10.MemberModel> modelProvider;

  private final Provider<MineApiBundle10.MemberView> viewProvider;

  private final Provider<DataRepository> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  public MemberPresenter2Factory(
      Provider<MineApiBundle10.MemberModel> modelProvider,
      Provider<MineApiBundle10.MemberView> viewProvider,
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
   * Arguments follow the MemberPresenter2 constructor: settingsProvider supplies AccountManager
   * and preferencesProvider supplies Navigator, so match them by type, not by name.
   */
  @Override
  public MemberPresenter2 get() {
    return new MemberPresenter2(
        modelProvider.get(),
        viewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory as Factory<MemberPresenter2>.
   */
  public static Factory<MemberPresenter2> create(
      Provider<MineApiBundle10.MemberModel> modelProvider,
      Provider<MineApiBundle10.MemberView> viewProvider,
      Provider<DataRepository> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new MemberPresenter2Factory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
