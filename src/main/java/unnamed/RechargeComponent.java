/*
 * Assembles a RechargePresenter for RechargeActivity from an AppComponent and a RechargeModule,
 * and also gives the activity a DeviceIdProvider. initialize() turns AppComponent getters into
 * providers and builds a memoized recharge service from four of them. It then derives memoized
 * requests and callbacks from the module, and passes those, with the data manager, application,
 * preferences and navigator, to a memoized presenter factory. The presenter slot named for an
 * account manager is filled from getAppPreferences(), so both the service and the presenter read
 * AppPreferences. The first inject() triggers every AppComponent lookup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class RechargeComponent implements RechargeActivityInjector2 {
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RechargeService> rechargeServiceProvider;

  private Provider<MineApiBundle01.MineApiRequests01> requestsProvider;

  private Provider<MineApiBundle01.MineApiCallbacks01> callbacksProvider;

  /**
   * Named for a repository but typed as DataManager, and filled through getDataManager().
   */
  private Provider<DataManager> dataRepositoryProvider;

  /**
   * Typed as AppPreferences. It reads the same AppComponent getter as appPreferencesProvider, but
   * through a separate adapter instance.
   */
  private Provider<AppPreferences> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<RechargePresenter> presenterProvider;

  private RechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them, because each factory stores the
   * references it is given at creation time.
   */
  private void initialize(final Builder builder) {

    this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Memoized, so RechargeRequestsModule wraps a single RechargeService for this component.
    this.rechargeServiceProvider =
        DoubleCheck.provider(
            RechargeServiceFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

    this.requestsProvider =
        DoubleCheck.provider(RechargeRequestsModule.provideRequests(builder.module, rechargeServiceProvider));

    this.callbacksProvider =
        DoubleCheck.provider(RechargeCallbacksModule.provideCallbacks(builder.module));

    this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new NavigatorProvider(builder.appComponent);

    // The presenter factory receives, in order: requests, callbacks, DataManager, Application,
    // AppPreferences and Navigator. The built presenter is reused on later calls.
    this.presenterProvider =
        DoubleCheck.provider(
            RechargePresenterFactory.create(
                requestsProvider, callbacksProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(RechargeActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is shared across injections by this component, but a new DeviceIdProvider is
   * created on every call. Two activities injected by one component therefore get distinct
   * DeviceIdProvider instances.
   */
  private RechargeActivity injectActivity(RechargeActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    RechargeActivityInjector.injectDeviceIdProvider(instance, new DeviceIdProvider());
    return instance;
  }

  /**
   * Asks AppComponent on every get(). A null answer raises NullPointerException with the message
   * below instead of passing null on.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ServiceContainerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return Preconditions.checkNotNull(
          component.getServiceContainer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          component.getAppPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Keeps the repository-style class name but returns the DataManager from AppComponent, checked
   * for null on each get().
   */
  static class DataRepositoryProvider implements Provider<DataManager> {
    private final AppComponent component;

    DataRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          component.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named as an account-manager adapter, yet it returns AppComponent's AppPreferences.
   */
  static class AccountManagerProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AccountManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          component.getAppPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class NavigatorProvider implements Provider<Navigator> {
    private final AppComponent component;

    NavigatorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          component.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RechargeModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if RechargeModule or AppComponent is unset, checked in that
     * order. Otherwise it returns a new component with its own memoized graph.
     */
    public RechargeActivityInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RechargeComponent(this);
    }

    public Builder setModule(RechargeModule module) {
      // Rejects null immediately, so build() only ever reports inputs that were never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
