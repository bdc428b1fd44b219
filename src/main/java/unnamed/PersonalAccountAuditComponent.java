/*
 * Builds the presenter graph for the personal account audit screens from an AppComponent and a
 * PersonalAccountAuditModule, and injects it into either the activity or the fragment.
 * initialize() wraps AppComponent getters in small providers and feeds them to the service
 * factory. It then passes the service and the module to the requests and callbacks modules, and
 * combines those with the repository, account manager and navigator into a memoized presenter.
 * Because the presenter is memoized per component, an activity and a fragment injected by the same
 * component receive one shared presenter. AppComponent is first queried when the presenter is
 * first requested, not in build().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.PersonalAccountAuditActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.PersonalAccountAuditFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class PersonalAccountAuditComponent implements PersonalAccountAuditInjector {
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the service is created at most once for this component, whatever
   * reads it.
   */
  private Provider<PersonalAccountAuditService> personalAccountAuditServiceProvider;

  private Provider<PersonalAccountAuditContract.Requests> requestsProvider;

  /**
   * Typed as the view contract, but filled from the callbacks module using the builder's module,
   * not from the activity or fragment being injected.
   */
  private Provider<PersonalAccountAuditContract.IView> callbacksProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PersonalAccountAuditPresenter> presenterProvider;

  private PersonalAccountAuditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order. A factory created before its input fields were set would
   * capture null references and fail only later, on first get().
   */
  private void initialize(final Builder builder) {

    this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.personalAccountAuditServiceProvider =
        DoubleCheck.provider(
            PersonalAccountAuditServiceFactory.create(
                serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

    // The requests object is built on first use around the single memoized service and the module,
    // then reused for the component's lifetime.
    this.requestsProvider =
        DoubleCheck.provider(
            PersonalAccountAuditRequestsModule.provideRequests(builder.module, personalAccountAuditServiceProvider));

    this.callbacksProvider =
        DoubleCheck.provider(
            PersonalAccountAuditCallbacksModule.provideCallbacks(builder.module));

    this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new NavigatorProvider(builder.appComponent);

    // The presenter built on the first get() is returned for every later get(), across both inject
    // overloads.
    this.presenterProvider =
        DoubleCheck.provider(
            PersonalAccountAuditPresenterFactory.create(
                requestsProvider, callbacksProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(PersonalAccountAuditActivity activity) {
    injectActivity(activity);
  }

  @Override
  public void inject(PersonalAccountAuditFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Only the presenter is injected. If an AppComponent getter returns null, it surfaces here on
   * the first call as a NullPointerException.
   */
  private PersonalAccountAuditActivity injectActivity(PersonalAccountAuditActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Uses the fragment-side injector but the same presenterProvider, so the fragment and an
   * activity injected by this component share one presenter and its state.
   */
  private PersonalAccountAuditFragment injectFragment(PersonalAccountAuditFragment instance) {
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Forwards to AppComponent on every get(), with no caching of its own. A null result throws
   * NullPointerException carrying the message below.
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
   * Called at most once per component, because its only reader is the memoized presenter provider.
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
   * Holds the two required inputs until build(). Each build() reads them into a new component, so
   * later setter calls affect only components built afterwards.
   */
  public static final class Builder {
    private PersonalAccountAuditModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so when both inputs are missing the exception names
     * PersonalAccountAuditModule. Otherwise it returns a fresh component.
     */
    public PersonalAccountAuditInjector build() {
      if (module == null) {
        throw new IllegalStateException(PersonalAccountAuditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PersonalAccountAuditComponent(this);
    }

    public Builder setModule(PersonalAccountAuditModule module) {
      // Null is rejected immediately with NullPointerException, keeping the null checks in build()
      // for inputs that were never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
