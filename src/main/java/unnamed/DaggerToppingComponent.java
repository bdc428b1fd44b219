/*
 * Wires ToppingActivity's dependencies from a TokenModule2 and an AppComponent and injects a
 * single OrderDetailPresenter. Builder checks that both inputs are present, and the constructor's
 * call to initialize connects AppComponent getter wrappers to a cached ToppingRepository.
 * TokenModule2 maps the repository into a MineApiBundle13.OrderModel and on its own supplies a
 * MineApiBundle13.OrderView; both join four AppComponent values in the cached presenter factory.
 * As a result, one component instance yields one presenter no matter how many activities it
 * injects.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Construction is private, so Builder.build() is the only entry point.
 */
public final class DaggerToppingComponent implements ToppingComponent {
  /**
   * Every Provide* field re-reads its AppComponent getter on each get(); only DoubleCheck-wrapped
   * fields cache.
   */
  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<AppPreferences> dataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached ToppingRepository, shared by everything built from this component.
   */
  private Provider<ToppingRepository> repositoryProvider;

  private Provider<MineApiBundle13.OrderModel> presenterProvider;

  private Provider<MineApiBundle13.OrderView> routerProvider;

  /**
   * Comes from AppComponent.dataRepository() and feeds the third presenter argument.
   */
  private Provider<DataRepository> threadSchedulerProvider;

  private Provider<AccountManager> networkMonitorProvider;

  /**
   * Comes from AppComponent.navigator() and feeds the last presenter argument.
   */
  private Provider<Navigator> errorHandlerProvider;

  private Provider<OrderDetailPresenter> viewModelProvider;

  private DaggerToppingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assign in dependency order, because create(...) reads each field when called and an unassigned
   * field would be passed as null.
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

    // Built once on the first get() and then returned unchanged; DoubleCheck locks around that
    // first build.
    this.repositoryProvider =
        DoubleCheck.provider(
            ToppingRepositoryFactory.create(
                apiServiceProvider, dataManagerProvider, gsonProvider, applicationProvider));

    // Needs the module and the cached repository, so it must follow the repository assignment.
    this.presenterProvider =
        DoubleCheck.provider(
            TokenWithProviderFactory.create(builder.module, repositoryProvider));

    // Independent of the repository; only the module is needed.
    this.routerProvider =
        DoubleCheck.provider(TokenFactory.create(builder.module));

    this.threadSchedulerProvider =
        new ProvideThreadScheduler(builder.component);

    this.networkMonitorProvider =
        new ProvideNetworkMonitor(builder.component);

    this.errorHandlerProvider =
        new ProvideErrorHandler(builder.component);

    // Caches the OrderDetailPresenter, so its inputs are pulled from the providers once, at the
    // first injection.
    this.viewModelProvider =
        DoubleCheck.provider(
            OrderDetailPresenterFactory.create(
                presenterProvider,
                routerProvider,
                threadSchedulerProvider,
                applicationProvider,
                networkMonitorProvider,
                errorHandlerProvider));
  }

  @Override
  public void inject(ToppingActivity activity) {
    // Ignores the activity that injectMembers returns.
    injectMembers(activity);
  }

  /**
   * The cached presenter is the only member set, so injecting twice gives both activities the same
   * instance.
   */
  private ToppingActivity injectMembers(ToppingActivity instance) {
    ActivityInjector.injectViewModel(
        instance, viewModelProvider.get());
    return instance;
  }

  /**
   * Both fields start null and must be filled through the setters before build().
   */
  public static final class Builder {
    private TokenModule2 module;

    private AppComponent component;

    private Builder() {}

    public ToppingComponent build() {
      // The module is checked first, so a builder with nothing set fails with
      // "unnamed.TokenModule2 must be set".
      if (module == null) {
        throw new IllegalStateException(TokenModule2.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerToppingComponent(this);
    }

    /**
     * Throws NullPointerException on a null argument right away; the last call wins.
     */
    public Builder setModule(TokenModule2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each wrapper below stores the AppComponent, forwards get() to one getter, and throws
   * NullPointerException if that getter returns null.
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
   * Forwards to AppComponent.dataRepository().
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
   * Forwards to AppComponent.navigator() for the presenter factory.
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
