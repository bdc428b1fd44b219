/*
 * Wires an OrderInfoActivity to its presenter and to a navigator, using Dagger providers built
 * from an AppComponent and an ActivityModule. The Builder collects both inputs, and build()
 * creates the component. Its initialize() chains small AppComponent-backed providers into the
 * order-info service, then into requests and callbacks taken from the module, and finally into a
 * memoized presenter. inject() hands that presenter and the AppComponent's navigator to the
 * activity. Nothing is asked of AppComponent until the first inject(), so a null returned there
 * fails at injection time, not at build().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class OrderInfoComponent implements OrderInfoActivityInjector2 {
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Unlike the providers assigned after it, this one is not wrapped in DoubleCheck. Its only
   * reader in this component is requestsProvider, which is wrapped.
   */
  private Provider<OrderInfoService> orderInfoServiceProvider;

  private Provider<OrderInfoContract.Requests> requestsProvider;

  private Provider<OrderInfoContract.Callbacks> callbacksProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Despite the name, this holds the memoized presenter provider. Every inject() on one component
   * therefore receives the same OrderInfoPresenter instance.
   */
  private Provider<OrderInfoPresenter> activityMembersInjector;

  /**
   * Kept after initialize() so that injection can read the navigator directly from AppComponent
   * instead of through navigatorProvider.
   */
  private AppComponent component;

  private OrderInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider fields by reference when it is created,
   * so the AppComponent-backed providers must be assigned before the service, requests and
   * presenter that take them. Otherwise those would capture null.
   */
  private void initialize(final Builder builder) {

    this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.orderInfoServiceProvider =
        OrderInfoServiceFactory.create(
            serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider);

    // DoubleCheck memoizes its provider: the first get() builds the requests object, and every
    // later call, from any thread, returns that same object.
    this.requestsProvider =
        DoubleCheck.provider(
            OrderInfoRequestsModule.provideRequests(builder.module, orderInfoServiceProvider));

    this.callbacksProvider =
        DoubleCheck.provider(OrderInfoCallbacksModule.provideCallbacks(builder.module));

    this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new NavigatorProvider(builder.appComponent);

    // Arguments go in a fixed order: requests, callbacks, repository, application, account
    // manager, navigator. The presenter is built on the first get() and reused afterwards.
    this.activityMembersInjector =
        DoubleCheck.provider(
            OrderInfoPresenterFactory.create(
                requestsProvider, callbacksProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));

    this.component = builder.appComponent;
  }

  @Override
  public void inject(OrderInfoActivity activity) {
    injectOrderInfoActivity(activity);
  }

  /**
   * The first call starts the whole chain: presenter, then requests, service and the AppComponent
   * lookups. The second step fetches a Navigator from AppComponent on every call and throws
   * NullPointerException with the given message if it is null.
   */
  private OrderInfoActivity injectOrderInfoActivity(OrderInfoActivity instance) {
    ActivityInjector.injectPresenter(instance, activityMembersInjector.get());
    OrderInfoActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(component.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each adapter like this one asks AppComponent again on every get() and caches nothing. A null
   * answer becomes a NullPointerException carrying the message below.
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

  static class DataRepositoryProvider implements Provider<DataRepository> {
    private final AppComponent component;

    DataRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(
          component.getDataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AccountManagerProvider implements Provider<AccountManager> {
    private final AppComponent component;

    AccountManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          component.getAccountManager(),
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

  /**
   * Both setModule and setAppComponent must be called, in either order, before build(). The
   * component reads their values only once, inside initialize().
   */
  public static final class Builder {
    private ActivityModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type, checking the module first. Each
     * successful call returns a new component with its own memoized presenter and requests.
     */
    public OrderInfoActivityInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrderInfoComponent(this);
    }

    public Builder setModule(ActivityModule module) {
      // A null argument is rejected here at once with NullPointerException, instead of being left
      // for build() to report as missing.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
