package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.BlackListOneFragment;

import javax.inject.Provider;

/**
 * Wires BlackListOneFragment to a BlackListOnePresenter. It can only be built through Builder,
 * which requires both a BlackListOneModule and an AppComponent.
 */
public final class BlackListOneComponent implements BlackListOneInjector {
  private Provider<ApiService> apiServiceProvider;

  private Provider<DataManager2> dataManager2Provider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<BlackListOneRepository> blackListOneRepositoryProvider;

  private Provider<BlackListOneContract.Model> blackListOneModelProvider;

  private Provider<BlackListOneContract.View> blackListOneViewProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<BlackListOnePresenter> blackListOnePresenterProvider;

  /**
   * This constructor is private, so build() is the only way in. By then module and appComponent
   * are both non-null, which initialize relies on.
   */
  private BlackListOneComponent(Builder builder) {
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
    this.blackListOneRepositoryProvider = SingletonProvider.provider(BlackListOneRepositoryFactory.newInstance(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));
    // Unlike the appComponent providers, this is wrapped in SingletonProvider. It depends on
    // blackListOneRepositoryProvider, assigned one line earlier.
    this.blackListOneModelProvider = SingletonProvider.provider(BlackListOneModuleModelFactory.create(builder.module, blackListOneRepositoryProvider));
    this.blackListOneViewProvider = SingletonProvider.provider(BlackListOneModuleViewFactory.create(builder.module));
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    // Reuses applicationProvider from above, along with the three providers assigned just before
    // it.
    this.blackListOnePresenterProvider = SingletonProvider.provider(BlackListOnePresenterFactory.newInstance(blackListOneModelProvider, blackListOneViewProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
  }

  @Override
  public void inject(BlackListOneFragment fragment) {
    injectBlackListOneFragment(fragment);
  }

  private BlackListOneFragment injectBlackListOneFragment(
      BlackListOneFragment instance) {
    // This injects through FragmentInjector, not the activity injector. get() runs on each
    // injection.
    FragmentInjector.injectPresenter(instance, blackListOnePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BlackListOneModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing piece if either setter was never called. The
     * module is checked first.
     */
    public BlackListOneInjector build() {
      if (module == null) {
        throw new IllegalStateException(BlackListOneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BlackListOneComponent(this);
    }

    /**
     * Setters may be called more than once; the last value passed wins.
     */
    public Builder module(BlackListOneModule module) {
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
   * states that the component method must not return null.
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
