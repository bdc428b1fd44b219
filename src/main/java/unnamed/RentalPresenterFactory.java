/*
 * Builds RentalPresenter instances for Dagger's Factory contract, keeping one Provider per
 * constructor argument. No dependency is resolved until get runs, and each get call produces a new
 * presenter.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RentalPresenterFactory implements Factory<RentalPresenter> {
  private final Provider<MineApiBundle12.MineApiRequests12> modelProvider;

  private final Provider<MineApiBundle12.MineApiCallbacks12> viewProvider;

  private final Provider<DataRepository> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  public RentalPresenterFactory(
      Provider<MineApiBundle12.MineApiRequests12> modelProvider,
      Provider<MineApiBundle12.MineApiCallbacks12> viewProvider,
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
   * Each provider is asked once per call, in constructor order. settingsProvider supplies
   * AccountManager and preferencesProvider supplies Navigator, so match them by type, not by name.
   */
  @Override
  public RentalPresenter get() {
    return new RentalPresenter(
        modelProvider.get(),
        viewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory as Factory<RentalPresenter>.
   */
  public static Factory<RentalPresenter> create(
      Provider<MineApiBundle12.MineApiRequests12> modelProvider,
      Provider<MineApiBundle12.MineApiCallbacks12> viewProvider,
      Provider<DataRepository> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AccountManager> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new RentalPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
