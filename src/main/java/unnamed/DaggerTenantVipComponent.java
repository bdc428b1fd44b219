/*
 * Builds the object graph for TenantVipActivity from an AuthModule and an AppComponent and injects
 * only a RentalPresenter into the activity. After Builder confirms both inputs, initialize links
 * wrappers around AppComponent getters into a cached TenantVipRepository. The module turns that
 * repository into a MineApiBundle12.MineApiRequests12 and separately produces a
 * MineApiBundle12.MineApiCallbacks12. The cached RentalPresenter factory takes those two plus four
 * more AppComponent values, so every inject on one component instance hands out the same
 * presenter.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.TenantVipActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Instances come only from Builder.build(); each keeps its own cached repository, module objects
 * and presenter.
 */
public final class DaggerTenantVipComponent implements TenantVipComponent {
  /**
   * This and the other Provide* wrappers call their AppComponent getter on every get() and never
   * store the result.
   */
  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<AppPreferences> dataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds a single TenantVipRepository once it is first requested.
   */
  private Provider<TenantVipRepository> repositoryProvider;

  private Provider<MineApiBundle12.MineApiRequests12> presenterProvider;

  private Provider<MineApiBundle12.MineApiCallbacks12> routerProvider;

  /**
   * Filled from AppComponent.dataRepository() and passed third to RentalPresenterFactory.
   */
  private Provider<DataRepository> threadSchedulerProvider;

  private Provider<AccountManager> networkMonitorProvider;

  /**
   * Filled from AppComponent.navigator() and consumed only by RentalPresenterFactory.
   */
  private Provider<Navigator> errorHandlerProvider;

  private Provider<RentalPresenter> viewModelProvider;

  private DaggerTenantVipComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory call captures the provider fields passed to it, so every provider must be
   * assigned before the line that uses it; otherwise null is captured.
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

    // Memoized by DoubleCheck: the repository is built on the first get() and reused, and
    // concurrent first calls still produce one instance.
    this.repositoryProvider =
        DoubleCheck.provider(
            TenantVipRepositoryFactory.create(
                apiServiceProvider, dataManagerProvider, gsonProvider, applicationProvider));

    // Placed after the repository line because it takes repositoryProvider.
    this.presenterProvider =
        DoubleCheck.provider(
            AuthWithProviderFactory.create(builder.module, repositoryProvider));

    // Uses only the module.
    this.routerProvider =
        DoubleCheck.provider(AuthFactory.create(builder.module));

    this.threadSchedulerProvider =
        new ProvideThreadScheduler(builder.component);

    this.networkMonitorProvider =
        new ProvideNetworkMonitor(builder.component);

    this.errorHandlerProvider =
        new ProvideErrorHandler(builder.component);

    // The first injection builds the RentalPresenter and triggers the first calls into the
    // AppComponent; later injections reuse it.
    this.viewModelProvider =
        DoubleCheck.provider(
            RentalPresenterFactory.create(
                presenterProvider,
                routerProvider,
                threadSchedulerProvider,
                applicationProvider,
                networkMonitorProvider,
                errorHandlerProvider));
  }

  @Override
  public void inject(TenantVipActivity activity) {
    // Injection happens in place, so the returned activity is dropped.
    injectMembers(activity);
  }

  /**
   * Sets the cached RentalPresenter as the only injected member.
   */
  private TenantVipActivity injectMembers(TenantVipActivity instance) {
    ActivityInjector.injectViewModel(
        instance, viewModelProvider.get());
    return instance;
  }

  /**
   * Requires both an AuthModule and an AppComponent, with no fallback for either.
   */
  public static final class Builder {
    private AuthModule module;

    private AppComponent component;

    private Builder() {}

    public TenantVipComponent build() {
      // Checked before the component, so an empty builder reports "unnamed.AuthModule must be
      // set".
      if (module == null) {
        throw new IllegalStateException(AuthModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTenantVipComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException; repeated calls keep the last module.
     */
    public Builder setModule(AuthModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Same pattern in every wrapper below: delegate get() to one AppComponent getter and fail with
   * NullPointerException on a null result.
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
   * Delegates to AppComponent.dataRepository().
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
   * Delegates to AppComponent.navigator(), which is needed only as a RentalPresenter input here.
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
