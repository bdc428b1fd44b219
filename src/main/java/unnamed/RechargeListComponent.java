/*
 * Supplies RechargeListActivity with a RechargeListPresenter built from an AppComponent and a
 * RechargeListModule. After the Builder has both inputs, build() constructs the component, and
 * initialize() links the providers. AppComponent getters feed a memoized list service, and the
 * service and module feed memoized requests and callbacks. Those, plus the repository,
 * application, account manager and navigator, feed a memoized presenter. inject() retrieves that
 * presenter, and only then are the service and AppComponent values actually obtained.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeListActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class RechargeListComponent implements RechargeListActivityInjector2 {
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized, so the list service is created once per component however often it is requested.
   */
  private Provider<RechargeListService> rechargeListServiceProvider;

  private Provider<RechargeListContract.Requests> requestsProvider;

  private Provider<RechargeListContract.Callbacks> callbacksProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * The last link in the chain. Its first get() resolves every provider above it, and later gets
   * return the cached presenter.
   */
  private Provider<RechargeListPresenter> presenterProvider;

  private RechargeListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order is required: the service factory needs the four AppComponent-backed
   * providers, requests need the service, and the presenter needs everything else, each captured
   * at creation time.
   */
  private void initialize(final Builder builder) {

    this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.rechargeListServiceProvider =
        DoubleCheck.provider(
            RechargeListServiceFactory.create(
                serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

    // Combines the module with the memoized service. The requests object is created on first use
    // and then kept.
    this.requestsProvider =
        DoubleCheck.provider(RechargeListRequestsModule.provideRequests(builder.module, rechargeListServiceProvider));

    this.callbacksProvider =
        DoubleCheck.provider(RechargeListCallbacksModule.provideCallbacks(builder.module));

    this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new NavigatorProvider(builder.appComponent);

    // Memoizing here makes every inject() on this component hand out the same presenter instance.
    this.presenterProvider =
        DoubleCheck.provider(
            RechargeListPresenterFactory.create(
                requestsProvider, callbacksProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(RechargeListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Sets only the presenter. A null from any AppComponent getter along the chain surfaces here as
   * NullPointerException.
   */
  private RechargeListActivity injectActivity(RechargeListActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Delegates each get() to AppComponent without caching, and converts a null return into a
   * NullPointerException with the message below.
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

  /**
   * Queried only through the memoized presenter, so getAccountManager() runs once per component.
   */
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
   * Builder for RechargeListComponent. Setters accept non-null values only, and build() refuses to
   * proceed while either input is missing.
   */
  public static final class Builder {
    private RechargeListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if RechargeListModule or AppComponent is missing, checked in
     * that order. Each call returns an independent component.
     */
    public RechargeListActivityInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(RechargeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RechargeListComponent(this);
    }

    public Builder setModule(RechargeListModule module) {
      // Returns this Builder for chaining. A null module is rejected here with
      // NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
