/*
 * Builds the object graph for UpgradeJoinActivity out of a SettingsModule and an AppComponent, and
 * hands the resulting MemberInfoPresenter2 to the activity. Builder collects both inputs, and
 * build refuses to continue until each is set; the private constructor then runs initialize once.
 * initialize wraps seven AppComponent getters in small adapter providers, stacks four
 * DoubleCheck-memoized providers on top of them, and finishes with presenterProvider, the only one
 * inject reads. DoubleCheck defers each memoized value until its first get(), and then returns
 * that same value for the life of this component instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.UpgradeJoinActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class UpgradeJoinComponentImpl implements UpgradeJoinComponent {
  /**
   * Memoized SettingsPresenter built from four of the AppComponent-backed adapters; within this
   * class only requestsProvider consumes it.
   */
  private Provider<SettingsPresenter> settingsDataProvider;

  /**
   * Memoized MemberInfoModel produced by SettingsWithProviderFactory from the module and
   * settingsDataProvider; it is paired with callbacksProvider as the model/view inputs of the
   * presenter factory.
   */
  private Provider<MineApiBundle15.MemberInfoModel> requestsProvider;

  /**
   * Memoized MemberInfoView that SettingsFactory gets from the module alone, with no AppComponent
   * input.
   */
  private Provider<MineApiBundle15.MemberInfoView> callbacksProvider;

  /**
   * Memoized presenter that inject passes to the activity; because of DoubleCheck, repeated inject
   * calls on one component instance all receive the same MemberInfoPresenter2.
   */
  private Provider<MemberInfoPresenter2> presenterProvider;

  private Provider<ServiceContainer> apiServiceProvider;

  /**
   * This and appPreferencesProvider both yield AppPreferences but through different AppComponent
   * getters (getDataManager2 versus getAppPreferences); SettingsPresenterFactory receives this one
   * and MemberInfoPresenterFactory2 the other, so swapping them changes which instance each
   * consumer sees.
   */
  private Provider<AppPreferences> dataManager2Provider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Navigator> appConfigProvider;

  /**
   * Private so that instances only come from Builder.build, which has already checked that both
   * inputs are non-null.
   */
  private UpgradeJoinComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is read as an argument when a later factory is created, so every provider must be
   * assigned before the line that passes it; moving the settingsDataProvider assignment above the
   * four adapter lines would pass null providers into SettingsPresenterFactory.
   */
  private void initialize(final Builder builder) {
    // The adapters are not memoized: every get() calls the AppComponent getter again, so whether
    // those objects are shared is decided by AppComponent.
    this.apiServiceProvider = new ApiServiceProvider(builder.component);
    this.dataManager2Provider = new DataManager2Provider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.settingsDataProvider = DoubleCheck.provider(SettingsPresenterFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));
    this.requestsProvider = DoubleCheck.provider(SettingsWithProviderFactory.create(builder.module, settingsDataProvider));
    this.callbacksProvider = DoubleCheck.provider(SettingsFactory.create(builder.module));
    this.dataManagerProvider = new DataManagerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.appConfigProvider = new AppConfigProvider(builder.component);
    // Assigned last because it needs both module-derived memoized providers and four adapters;
    // applicationProvider is reused here rather than wrapped a second time.
    this.presenterProvider = DoubleCheck.provider(MemberInfoPresenterFactory2.create(requestsProvider, callbacksProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
  }

  /**
   * The first call resolves the whole memoized chain through presenterProvider.get(); later calls
   * on the same component reuse the cached presenter.
   */
  @Override
  public void inject(UpgradeJoinActivity activity) {
    injectActivity(activity);
  }

  private UpgradeJoinActivity injectActivity(UpgradeJoinActivity instance) {
    ActivityViewModelInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Mutable holder for the two required inputs; a setter may be called again to replace a value,
   * and each build() creates a new component whose memoized objects are separate from those of
   * earlier builds.
   */
  public static final class Builder {
    private SettingsModule module;

    private AppComponent component;

    private Builder() {
    }

    /**
     * The module is checked before the component, so when neither is set the IllegalStateException
     * names SettingsModule.
     */
    public UpgradeJoinComponent build() {
      if (module == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UpgradeJoinComponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException right away on null, so a null module fails here
     * instead of in build().
     */
    public Builder setModule(SettingsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Forwards each get() to AppComponent.getAppConfig and throws NullPointerException with the
   * given message if that returns null; the six adapter classes below follow the same pattern,
   * each with its own getter.
   */
  static class AppConfigProvider implements Provider<Navigator> {
    private final AppComponent component;

    AppConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(component.getAppConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DataManagerProvider implements Provider<DataManager> {
    private final AppComponent component;

    DataManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(component.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Typed as Provider<AppPreferences> even though it calls getDataManager2; it is the
   * AppPreferences source for SettingsPresenterFactory, separate from AppPreferencesProvider.
   */
  static class DataManager2Provider implements Provider<AppPreferences> {
    private final AppComponent component;

    DataManager2Provider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.getDataManager2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApiServiceProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ApiServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return Preconditions.checkNotNull(component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
