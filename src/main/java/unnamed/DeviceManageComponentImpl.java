/*
 * Builds the dependencies of DeviceManageActivity and injects them. DeviceManageComponentBuilder
 * takes a ViewModule and an AppComponent and returns the component as a
 * DeviceManageActivityInjector2 once both are set; initialize wires the providers a single time.
 * Adapters forward to AppComponent accessors, and DoubleCheck-wrapped factories chain them.
 * ServiceContainer, AppPreferences, Gson and Application feed a ViewSource; the module maps it to
 * the ViewHolder.Model and by itself supplies the ViewHolder.View. These, with DataRepository,
 * AccountManager, Application and Navigator, produce the SearchPresenter, which inject sets on the
 * activity together with a new DeviceIdProvider.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.DeviceManageActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Cached objects live in this instance's fields, so they are shared only by injections made
 * through the same component.
 */
public final class DeviceManageComponentImpl implements DeviceManageActivityInjector2 {
  private Provider<ServiceContainer> apiServiceProvider;

  /**
   * Holds the AppPreferences adapter despite its name; the DataRepository adapter is
   * repositoryProvider.
   */
  private Provider<AppPreferences> dataRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ViewSource> viewSourceProvider;

  private Provider<ViewHolder.Model> viewModelProvider;

  private Provider<ViewHolder.View> viewViewProvider;

  private Provider<DataRepository> repositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  /**
   * Private, so construction goes through build(), which has already rejected missing inputs.
   */
  private DeviceManageComponentImpl(DeviceManageComponentBuilder builder) {
    initialize(builder);
  }

  public static DeviceManageComponentBuilder builder() {
    return new DeviceManageComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DeviceManageComponentBuilder builder) {
    // Fields are filled in dependency order, because the factory calls below copy their current
    // values; creating viewSourceProvider before these lines would give its factory null
    // providers.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.dataRepositoryProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // On the first get() DoubleCheck runs the factory and keeps the ViewSource; later calls on
    // this component return that object.
    this.viewSourceProvider =
        DoubleCheck.provider(
            ViewSourceProvidesFactory.create(
                apiServiceProvider, dataRepositoryProvider, gsonProvider, applicationProvider));
    this.viewModelProvider =
        DoubleCheck.provider(
            ViewProvidesFactory.create(builder.module, viewSourceProvider));
    // Comes from the module alone.
    this.viewViewProvider = DoubleCheck.provider(ViewBundleFactory.create(builder.module));
    this.repositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new UserAccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new AppNavigatorProvider(builder.appComponent);
    // Cached as well, so two activities injected through one component share one SearchPresenter,
    // while another component makes its own.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenterFactory.create(
                viewModelProvider,
                viewViewProvider,
                repositoryProvider,
                applicationProvider,
                accountManagerProvider,
                navigatorProvider));
  }

  @Override
  public void inject(DeviceManageActivity activity) {
    injectDeviceManageActivity(activity);
  }

  private DeviceManageActivity injectDeviceManageActivity(DeviceManageActivity instance) {
    // The first get() here creates the presenter; later calls return the cached one.
    ActivityInjector.inject(instance, searchPresenterProvider.get());
    // A new DeviceIdProvider is made for each injection and is not cached, so two activities
    // sharing a presenter still hold separate providers.
    DeviceManageActivityInjector.injectDeviceIdProvider(instance, new DeviceIdProvider());
    return instance;
  }

  /**
   * Uncached adapter: get() queries appComponent every time and passes the result through
   * Preconditions.checkNotNull.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent appComponent;

    ServiceContainerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceContainer get() {
      // If appComponent gives null, checkNotNull throws a NullPointerException with this message,
      // so no factory is handed null.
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
   * Collects both inputs; setters return this for chaining.
   */
  public static final class DeviceManageComponentBuilder {
    private ViewModule module;

    private AppComponent appComponent;

    private DeviceManageComponentBuilder() {}

    /**
     * Callers receive the component typed as DeviceManageActivityInjector2, not as
     * DeviceManageComponentImpl.
     */
    public DeviceManageActivityInjector2 build() {
      // The module is checked before appComponent, so with neither set the exception names
      // ViewModule.
      if (module == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceManageComponentImpl(this);
    }

    public DeviceManageComponentBuilder module(ViewModule module) {
      // Null is refused here with a NullPointerException, so build() only catches a setter never
      // called; calling twice keeps the last value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DeviceManageComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
