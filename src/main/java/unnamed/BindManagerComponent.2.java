package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BindManagerActivity;

import javax.inject.Provider;

/**
 * Wires BindManagerActivity to a BindManagerPresenter and a CountDownHelper. It can only be built
 * through Builder, which requires both a BindManagerModule and an AppComponent.
 */
public final class BindManagerComponent implements BindManagerInjector {
  private Provider<ApiService> apiServiceProvider;

  private Provider<DataManager2> dataManager2Provider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<BindManagerRepository> bindManagerRepositoryProvider;

  private Provider<BindManagerContract.Model> bindManagerModelProvider;

  private Provider<BindManagerContract.View> bindManagerViewProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<BindManagerPresenter> bindManagerPresenterProvider;

  /**
   * This constructor is private, so build() is the only way in. By then module and appComponent
   * are both non-null, which initialize relies on.
   */
  private BindManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory call receives provider fields that must already be
   * assigned, or it would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These app-level providers ask appComponent again on every get(); nothing here keeps the
    // value.
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.dataManager2Provider = new DataManager2Provider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // This needs the four providers above, so it must stay after them.
    this.bindManagerRepositoryProvider = SingletonProvider.provider(BindManagerRepositoryFactory.newInstance(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));
    // Unlike the appComponent providers, this is wrapped in SingletonProvider. It depends on
    // bindManagerRepositoryProvider, assigned one line earlier.
    this.bindManagerModelProvider = SingletonProvider.provider(BindManagerModuleModelFactory.create(builder.module, bindManagerRepositoryProvider));
    this.bindManagerViewProvider = SingletonProvider.provider(BindManagerModuleViewFactory.create(builder.module));
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    // Reuses applicationProvider from above, along with the three providers assigned just before
    // it.
    this.bindManagerPresenterProvider = SingletonProvider.provider(BindManagerPresenterFactory.newInstance(bindManagerModelProvider, bindManagerViewProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
  }

  @Override
  public void inject(BindManagerActivity activity) {
    injectBindManagerActivity(activity);
  }

  private BindManagerActivity injectBindManagerActivity(
      BindManagerActivity instance) {
    // get() is called on each injection, so the presenter is resolved here rather than in
    // initialize.
    ActivityViewModelInjector.injectPresenter(instance, bindManagerPresenterProvider.get());
    // A new CountDownHelper is created on every inject call. It is not shared through any
    // provider.
    BindManagerActivityInjector.injectSessionManager(instance, new CountDownHelper());
    return instance;
  }

  public static final class Builder {
    private BindManagerModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing piece if either setter was never called. The
     * module is checked first.
     */
    public BindManagerInjector build() {
      if (module == null) {
        throw new IllegalStateException(BindManagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BindManagerComponent(this);
    }

    public Builder module(BindManagerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider keeps the AppComponent and calls it on every get(). The check message
   * states that the method must not return null.
   */
  static class AppConfigProvider implements Provider<AppConfig> {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppConfig get() {
      return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DataManager2Provider implements Provider<DataManager2> {
    private final AppComponent appComponent;

    DataManager2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager2 get() {
      return Preconditions.checkNotNull(appComponent.dataManager2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApiServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
