/*
 * Builds and holds the object graph for TeenagersResetActivity, taking a CacheModule and an
 * AppComponent through Builder and filling the activity's fields on each inject call. The
 * constructor runs initialize once. It wraps single AppComponent getters as providers and chains
 * them through DoubleCheck-cached factories: four basic values make a ResetRepository, and the
 * module turns that into a MineApiBundle09.MineApiRequests09 and also yields a
 * MineApiBundle09.MineApiCallbacks09. Those two, plus four more AppComponent values, make the
 * OrderPresenter3. The wrappers call the AppComponent only inside get(), so its getters first run
 * when injectMembers asks for the view model.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersResetActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Only Builder.build() can create an instance because the constructor is private; each instance
 * owns its own cached graph, so two components never share a view model.
 */
public final class DaggerTeenagersResetComponent implements TeenagersResetInjector {
  /**
   * Uncached: every get() calls AppComponent.serviceContainer() again, and the other five Provide*
   * wrappers below behave the same way.
   */
  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<AppPreferences> dataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * After its first get(), this returns one ResetRepository for the rest of the component's life.
   */
  private Provider<ResetRepository> repositoryProvider;

  private Provider<MineApiBundle09.MineApiRequests09> presenterProvider;

  private Provider<MineApiBundle09.MineApiCallbacks09> routerProvider;

  /**
   * Supplies AppComponent.dataRepository() and is passed to the view model factory as its third
   * argument.
   */
  private Provider<DataRepository> threadSchedulerProvider;

  private Provider<AccountManager> networkMonitorProvider;

  /**
   * Supplies AppComponent.navigator() to the view model factory; injectMembers fetches its
   * Navigator separately through appComponent.
   */
  private Provider<Navigator> errorHandlerProvider;

  private Provider<OrderPresenter3> viewModelProvider;

  /**
   * Set only in initialize and read only by injectMembers.
   */
  private AppComponent appComponent;

  private DaggerTeenagersResetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create(...) call receives the field's current value, so a provider
   * must be assigned before any later line passes it on. Moving the repository assignment below
   * the presenter assignment would hand null to CacheWithProviderFactory.create.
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

    // DoubleCheck memoizes the factory: the repository is built on the first get(), and the same
    // object is returned afterwards. Locking ensures that concurrent first calls still build it
    // only once.
    this.repositoryProvider =
        DoubleCheck.provider(
            ResetRepositoryFactory.create(
                apiServiceProvider, dataManagerProvider, gsonProvider, applicationProvider));

    // Combines the module with the cached repository; caching here means every consumer sees one
    // MineApiRequests09.
    this.presenterProvider =
        DoubleCheck.provider(
            CacheWithProviderFactory.create(builder.module, repositoryProvider));

    // Depends on the module alone, not on the repository.
    this.routerProvider =
        DoubleCheck.provider(CacheFactory.create(builder.module));

    this.threadSchedulerProvider =
        new ProvideThreadScheduler(builder.component);

    this.networkMonitorProvider =
        new ProvideNetworkMonitor(builder.component);

    this.errorHandlerProvider =
        new ProvideErrorHandler(builder.component);

    // Cached like the providers above, so every inject call on this component receives the same
    // OrderPresenter3, built during the first call.
    this.viewModelProvider =
        DoubleCheck.provider(
            OrderPresenterFactory3.create(
                presenterProvider,
                routerProvider,
                threadSchedulerProvider,
                applicationProvider,
                networkMonitorProvider,
                errorHandlerProvider));

    // Stored for the Navigator lookup in injectMembers; the wrapper providers already hold their
    // own reference to the same AppComponent.
    this.appComponent = builder.component;
  }

  @Override
  public void inject(TeenagersResetActivity activity) {
    // The returned activity is discarded because injection happens in place.
    injectMembers(activity);
  }

  /**
   * Injects the view model first, then a Navigator. The view model comes from the cache, but
   * navigator() is called anew on every injection, and a null result throws NullPointerException
   * after the view model is already set. Example: injecting two activities through one component
   * gives both the same OrderPresenter3 and calls navigator() twice.
   */
  private TeenagersResetActivity injectMembers(TeenagersResetActivity instance) {
    ActivityInjector.injectViewModel(
        instance, viewModelProvider.get());
    TeenagersResetActivityInjector.injectDependency(
        instance,
        Preconditions.checkNotNull(
            appComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; there are no defaults, so both setters must be called before
   * build().
   */
  public static final class Builder {
    private CacheModule module;

    private AppComponent component;

    private Builder() {}

    public TeenagersResetInjector build() {
      // The module is checked first, so with neither input set the message reads
      // "unnamed.CacheModule must be set" and the AppComponent check is never reached.
      if (module == null) {
        throw new IllegalStateException(CacheModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeenagersResetComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException rather than later in build(); a second
     * call replaces the earlier module, and returning this allows chaining.
     */
    public Builder setModule(CacheModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Adapts one AppComponent getter to the Provider interface and turns a null result into
   * NullPointerException with a fixed message.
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
   * Hands the AppComponent's Navigator to the view model factory, looked up again on each get().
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
