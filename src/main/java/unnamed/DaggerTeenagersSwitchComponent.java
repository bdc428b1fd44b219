/*
 * Assembles the graph behind TeenagersSwitchActivity from a StorageModule and an AppComponent and
 * injects a MemberInfoPresenter plus a fresh DeviceIdProvider into it. Builder rejects a missing
 * input before construction, and initialize then chains AppComponent-backed providers into a
 * cached SwitchRepository. The module maps that repository into a MineApiBundle11.MemberInfoModel
 * and also supplies a MineApiBundle11.MemberInfoView; both join four more AppComponent values in
 * the cached presenter factory. Unlike a component that keeps the AppComponent for injection, this
 * one reads it only through its wrapper providers.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSwitchActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * The private constructor leaves Builder.build() as the only way to obtain an instance.
 */
public final class DaggerTeenagersSwitchComponent implements TeenagersSwitchComponent {
  /**
   * Not cached: AppComponent.serviceContainer() runs on every get(), as it does for the other
   * Provide* fields.
   */
  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<AppPreferences> dataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * One SwitchRepository per component, built on first demand.
   */
  private Provider<SwitchRepository> repositoryProvider;

  private Provider<MineApiBundle11.MemberInfoModel> presenterProvider;

  private Provider<MineApiBundle11.MemberInfoView> routerProvider;

  /**
   * Supplied by AppComponent.dataRepository() and used as the third presenter argument.
   */
  private Provider<DataRepository> threadSchedulerProvider;

  private Provider<AccountManager> networkMonitorProvider;

  /**
   * Supplied by AppComponent.navigator() and used only by the presenter factory here.
   */
  private Provider<Navigator> errorHandlerProvider;

  /**
   * Yields the same MemberInfoPresenter for every activity injected through this component.
   */
  private Provider<MemberInfoPresenter> viewModelProvider;

  private DaggerTeenagersSwitchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: a field handed to create(...) before its own assignment
   * would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiServiceProvider =
        new ProvideApiService(builder.component);

    this.dataManagerProvider =
        new ProvideDataManager(builder.component);

    this.gsonProvider =
        new ProvideGson(builder.component);

    this.applicationProvider =
        new ProvideApplication(builder.component);

    // DoubleCheck defers building until the first get() and returns that instance afterwards.
    this.repositoryProvider =
        DoubleCheck.provider(
            SwitchRepositoryFactory.create(
                apiServiceProvider, dataManagerProvider, gsonProvider, applicationProvider));

    // Must follow the repository line because it captures repositoryProvider.
    this.presenterProvider =
        DoubleCheck.provider(
            StorageWithProviderFactory.create(builder.module, repositoryProvider));

    // Built from the module alone.
    this.routerProvider =
        DoubleCheck.provider(StorageFactory.create(builder.module));

    this.threadSchedulerProvider =
        new ProvideThreadScheduler(builder.component);

    this.networkMonitorProvider =
        new ProvideNetworkMonitor(builder.component);

    this.errorHandlerProvider =
        new ProvideErrorHandler(builder.component);

    // Resolves its six providers when first asked, which is the first point where the AppComponent
    // getters run.
    this.viewModelProvider =
        DoubleCheck.provider(
            MemberInfoPresenterFactory.create(
                presenterProvider,
                routerProvider,
                threadSchedulerProvider,
                applicationProvider,
                networkMonitorProvider,
                errorHandlerProvider));
  }

  @Override
  public void inject(TeenagersSwitchActivity activity) {
    // The activity returned by injectMembers is not used.
    injectMembers(activity);
  }

  /**
   * Sets the cached presenter, then a newly constructed DeviceIdProvider. That object is created
   * per call, so two injections give two different DeviceIdProvider instances but one shared
   * presenter.
   */
  private TeenagersSwitchActivity injectMembers(TeenagersSwitchActivity instance) {
    ActivityInjector.injectViewModel(
        instance, viewModelProvider.get());
    TeenagersSwitchActivityInjector.injectDependency(
        instance,
        new DeviceIdProvider());
    return instance;
  }

  /**
   * Stores the StorageModule and AppComponent; both must be set before build().
   */
  public static final class Builder {
    private StorageModule module;

    private AppComponent component;

    private Builder() {}

    public TeenagersSwitchComponent build() {
      // Checked first, so with both inputs missing the message is "unnamed.StorageModule must be
      // set".
      if (module == null) {
        throw new IllegalStateException(StorageModule.class.getCanonicalName() + " must be set");
      }
      // The component is still required even though it is not stored on the built instance,
      // because every wrapper provider reads from it.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeenagersSwitchComponent(this);
    }

    /**
     * Null fails at once with NullPointerException; calling it again overwrites the earlier
     * module.
     */
    public Builder setModule(StorageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Wrapper pattern shared by the classes below: keep the AppComponent, call one getter per get(),
   * and throw NullPointerException with a fixed message if it returns null.
   */
  static class ProvideApiService implements Provider<ServiceContainer> {
    private final AppComponent component;

    ProvideApiService(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return Preconditions.checkNotNull(
          component.serviceContainer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ProvideDataManager implements Provider<AppPreferences> {
    private final AppComponent component;

    ProvideDataManager(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          component.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ProvideGson implements Provider<Gson> {
    private final AppComponent component;

    ProvideGson(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ProvideApplication implements Provider<Application> {
    private final AppComponent component;

    ProvideApplication(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes AppComponent.dataRepository() as a Provider<DataRepository>.
   */
  static class ProvideThreadScheduler implements Provider<DataRepository> {
    private final AppComponent component;

    ProvideThreadScheduler(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(
          component.dataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ProvideNetworkMonitor implements Provider<AccountManager> {
    private final AppComponent component;

    ProvideNetworkMonitor(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          component.accountManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes AppComponent.navigator() as a Provider<Navigator> for the presenter factory.
   */
  static class ProvideErrorHandler implements Provider<Navigator> {
    private final AppComponent component;

    ProvideErrorHandler(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          component.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
