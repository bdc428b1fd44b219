/*
 * Builds the dependencies of CustomerHotLineActivity and injects them.
 * CustomerHotLineComponentBuilder takes a SessionModule and an AppComponent, and build() checks
 * both before the component's initialize wires its providers once. Adapters forward to
 * AppComponent accessors, and DoubleCheck-wrapped factories chain them. ServiceContainer,
 * AppPreferences, Gson and Application feed a SessionSource; the module maps it to the
 * SessionHolder.Model and by itself supplies the SessionHolder.View. These, with DataRepository,
 * AccountManager, Application and Navigator, produce the QueryPresenter handed to the activity.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.CustomerHotLineActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Cached objects are tied to this instance, so a new component from a fresh builder starts with
 * none.
 */
public final class CustomerHotLineComponentImpl implements CustomerHotLineComponent {
  private Provider<ServiceContainer> apiServiceProvider;

  /**
   * The name says repository, but this field holds the AppPreferences adapter; DataRepository
   * comes from repositoryProvider.
   */
  private Provider<AppPreferences> dataRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SessionSource> sessionSourceProvider;

  private Provider<SessionHolder.Model> sessionModelProvider;

  private Provider<SessionHolder.View> sessionViewProvider;

  private Provider<DataRepository> repositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<QueryPresenter> queryPresenterProvider;

  /**
   * Only build() calls this, after checking both inputs, so initialize uses them without further
   * checks.
   */
  private CustomerHotLineComponentImpl(CustomerHotLineComponentBuilder builder) {
    initialize(builder);
  }

  public static CustomerHotLineComponentBuilder builder() {
    return new CustomerHotLineComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CustomerHotLineComponentBuilder builder) {
    // Order is required: each field must be set before a factory that takes it, since Java passes
    // the value at call time; moving sessionSourceProvider above these lines would give its
    // factory nulls.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.dataRepositoryProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck runs the factory on the first get() and returns that same SessionSource
    // afterwards, within this component.
    this.sessionSourceProvider =
        DoubleCheck.provider(
            SessionSourceProvidesFactory.create(
                apiServiceProvider, dataRepositoryProvider, gsonProvider, applicationProvider));
    this.sessionModelProvider =
        DoubleCheck.provider(
            SessionProvidesFactory.create(builder.module, sessionSourceProvider));
    // Created from the module alone.
    this.sessionViewProvider = DoubleCheck.provider(SessionBundleFactory.create(builder.module));
    this.repositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new UserAccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new AppNavigatorProvider(builder.appComponent);
    // The presenter is cached too: injecting several activities through one component gives each
    // the same QueryPresenter.
    this.queryPresenterProvider =
        DoubleCheck.provider(
            QueryPresenterFactory.create(
                sessionModelProvider,
                sessionViewProvider,
                repositoryProvider,
                applicationProvider,
                accountManagerProvider,
                navigatorProvider));
  }

  @Override
  public void inject(CustomerHotLineActivity activity) {
    injectCustomerHotLineActivity(activity);
  }

  private CustomerHotLineActivity injectCustomerHotLineActivity(CustomerHotLineActivity instance) {
    // The first get() creates the presenter through its factory; later injections through this
    // component reuse it, and nothing else is set on the activity.
    ActivityInjector.inject(instance, queryPresenterProvider.get());
    return instance;
  }

  /**
   * Each get() calls appComponent afresh. Nothing is cached in the adapter, and the result goes
   * through Preconditions.checkNotNull.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent appComponent;

    ServiceContainerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceContainer get() {
      // When appComponent returns null, checkNotNull throws a NullPointerException with this
      // message rather than passing null on.
      return Preconditions.checkNotNull(
          appComponent.serviceContainer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DataRepositoryProvider implements Provider<DataRepository> {
    private final AppComponent appComponent;

    DataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(
          appComponent.dataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs accountManagerProvider with appComponent.accountManager().
   */
  static class UserAccountManagerProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    UserAccountManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppNavigatorProvider implements Provider<Navigator> {
    private final AppComponent appComponent;

    AppNavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          appComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds both inputs until build(); each setter returns this so calls can be chained.
   */
  public static final class CustomerHotLineComponentBuilder {
    private SessionModule module;

    private AppComponent appComponent;

    private CustomerHotLineComponentBuilder() {}

    public CustomerHotLineComponent build() {
      // The module is checked first, so with neither value set the exception names SessionModule.
      if (module == null) {
        throw new IllegalStateException(SessionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CustomerHotLineComponentImpl(this);
    }

    public CustomerHotLineComponentBuilder module(SessionModule module) {
      // A null argument fails here at once, so build() only catches a setter never called; a
      // second call replaces the first value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CustomerHotLineComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
