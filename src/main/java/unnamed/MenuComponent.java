/*
 * Builds the object graph for the income statistics screen and injects its presenter. The
 * AppComponent supplies shared services through small adapter providers, and MenuModule supplies
 * the screen and maps IncomeStatisticsModel to the menu model. initialize wires all providers
 * once, and inject asks the top presenter provider for its single instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.IncomeStatisticsActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires the income statistics screen: IncomeStatisticsModel as its model, the screen from
 * MenuModule as its view, and a ReturnPresenter over both, one per component. Built only through
 * Builder, which needs the AppComponent and the MenuModule.
 */
public final class MenuComponent implements IncomeStatisticsActivityInjector2 {
  /**
   * Provider fields are set only in initialize and only read afterwards. The ones wrapped in
   * DoubleCheck hold the per-component instances.
   */
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<IncomeStatisticsModel> statisticsModelProvider;

  private Provider<MenuHolder.MenuModel> modelProvider;

  private Provider<MenuHolder.MenuView> viewProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ReturnPresenter> presenterProvider;

  private MenuComponent(Builder builder) {
    // The constructor is private and runs from Builder.build only after both inputs are checked,
    // so initialize never sees a null module or app component.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields assigned before it, so the order matters.
   */
  private void initialize(final Builder builder) {
    // The four AppComponent adapters come first because the statistics model factory needs all of
    // them as arguments.
    this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model one per component: the first get() builds it, and later calls
    // return the same object.
    this.statisticsModelProvider =
        DoubleCheck.provider(
            IncomeStatisticsModelFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    // Also wrapped in DoubleCheck, so the module's provideModel runs at most once and the menu
    // model stays the same statistics model instance.
    this.modelProvider = DoubleCheck.provider(new ModelProvider(builder.module, statisticsModelProvider));
    this.viewProvider = DoubleCheck.provider(new ViewProvider(builder.module));
    // These three adapters are not wrapped, so every get() asks the AppComponent again; any
    // sharing is up to the AppComponent.
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new NavigatorProvider(builder.appComponent);
    // The presenter takes the model, view, data repository, application, account manager and
    // navigator providers in that order. DoubleCheck keeps one presenter per component, so
    // repeated inject calls share it.
    this.presenterProvider =
        DoubleCheck.provider(
            ReturnPresenterFactory.create(
                modelProvider, viewProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(IncomeStatisticsActivity activity) {
    // Each call hands the same presenter to the activity; the first call is the one that builds
    // it.
    ActivityInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private MenuModule module;

    private AppComponent appComponent;

    private Builder() {}

    public IncomeStatisticsActivityInjector2 build() {
      // Both setters already reject null, so these checks only catch a setter that was never
      // called.
      if (module == null) {
        throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MenuComponent(this);
    }

    /**
     * Passing null throws NullPointerException here at once, not later at build time.
     */
    public Builder menuModule(MenuModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Maps the statistics model to the menu model through MenuModule. A null from the module throws
   * NullPointerException with the message below.
   */
  static class ModelProvider implements Provider<MenuHolder.MenuModel> {
    private final MenuModule module;
    private final Provider<IncomeStatisticsModel> statisticsModelProvider;

    ModelProvider(MenuModule module, Provider<IncomeStatisticsModel> statisticsModelProvider) {
      this.module = module;
      this.statisticsModelProvider = statisticsModelProvider;
    }

    @Override
    public MenuHolder.MenuModel get() {
      return Preconditions.checkNotNull(
          module.provideModel(statisticsModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Returns the screen MenuModule was constructed with, unchanged.
   */
  static class ViewProvider implements Provider<MenuHolder.MenuView> {
    private final MenuModule module;

    ViewProvider(MenuModule module) {
      this.module = module;
    }

    @Override
    public MenuHolder.MenuView get() {
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Each of these adapters forwards to one AppComponent method and turns a null answer into a
   * NullPointerException, so a missing app-level binding shows up when the provider is first used.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ServiceContainerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return Preconditions.checkNotNull(component.serviceContainer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DataRepositoryProvider implements Provider<DataRepository> {
    private final AppComponent component;

    DataRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(component.dataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AccountManagerProvider implements Provider<AccountManager> {
    private final AppComponent component;

    AccountManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Navigator that the presenter receives as its last constructor argument.
   */
  static class NavigatorProvider implements Provider<Navigator> {
    private final AppComponent component;

    NavigatorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
