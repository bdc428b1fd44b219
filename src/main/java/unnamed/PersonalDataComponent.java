/*
 * Provides PersonalDataActivity with its presenter, assembled from an AppComponent and a
 * PersonalDataModule. The Builder requires both before build(), and the constructor runs
 * initialize(). That method builds a chain of providers: AppComponent lookups first, then a
 * memoized personal-data service, memoized requests and view callbacks from the module, and a
 * memoized presenter that also receives the repository, application, account manager and
 * navigator. inject() pulls that one presenter into the activity, triggering the whole chain on
 * first use.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.PersonalDataActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class PersonalDataComponent implements PersonalDataActivityInjector2 {
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<PersonalDataService> personalDataServiceProvider;

  private Provider<PersonalDataContract.Requests> requestsProvider;

  /**
   * The view contract here comes from the callbacks module, not from the activity that inject()
   * receives.
   */
  private Provider<PersonalDataContract.View> callbacksProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PersonalDataPresenter> presenterProvider;

  private PersonalDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned before any factory that takes them. Reordering could hand a factory a null
   * provider, and that would only show up at the first inject().
   */
  private void initialize(final Builder builder) {

    this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Memoized, so the requests module works with one PersonalDataService for the component's
    // lifetime.
    this.personalDataServiceProvider =
        DoubleCheck.provider(
            PersonalDataServiceFactory.create(
                serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

    this.requestsProvider =
        DoubleCheck.provider(
            PersonalDataRequestsModule.provideRequests(builder.module, personalDataServiceProvider));

    // Depends only on the module, so creating this value never touches AppComponent.
    this.callbacksProvider =
        DoubleCheck.provider(PersonalDataCallbacksModule.provideCallbacks(builder.module));

    this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new NavigatorProvider(builder.appComponent);

    // The first get() builds the presenter from six providers. Any later inject() on the same
    // component reuses that instance.
    this.presenterProvider =
        DoubleCheck.provider(
            PersonalDataPresenterFactory.create(
                requestsProvider, callbacksProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(PersonalDataActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is the only member set. Its first retrieval is where AppComponent getters
   * actually run, and where a null result throws NullPointerException.
   */
  private PersonalDataActivity injectActivity(PersonalDataActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * A pass-through to AppComponent. Each get() calls the getter again, and a null answer raises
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

  /**
   * Not memoized itself, but its only reader in this component is the memoized presenter provider.
   */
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
   * Collects the module and the AppComponent. Setters reject null at once, and build() rejects any
   * input left unset.
   */
  public static final class Builder {
    private PersonalDataModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, module before AppComponent.
     * Each call builds a separate component with fresh memoized state.
     */
    public PersonalDataActivityInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(PersonalDataModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PersonalDataComponent(this);
    }

    public Builder setModule(PersonalDataModule module) {
      // Returns the same Builder so that calls can be chained in either order before build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
