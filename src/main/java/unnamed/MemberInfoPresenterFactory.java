package unnamed;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds MemberInfoPresenter instances; the providers are only stored here and first queried when
 * b() runs.
 */
public final class MemberInfoPresenterFactory implements Factory<MemberInfoPresenter> {
  private final Provider<MemberInfoModel> modelProvider;

  private final Provider<MemberInfoView> viewProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<Navigator> preferencesProvider;

  public MemberInfoPresenterFactory(
      Provider<MemberInfoModel> modelProvider,
      Provider<MemberInfoView> viewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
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
   * AppPreferences and preferencesProvider supplies Navigator.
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
   * Static form of the constructor, returning the dbl type.
   */
  public static Factory<MemberInfoPresenter> create(
      Provider<MemberInfoModel> modelProvider,
      Provider<MemberInfoView> viewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<Navigator> preferencesProvider) {
    return new MemberInfoPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, settingsProvider, preferencesProvider);
  }
}
