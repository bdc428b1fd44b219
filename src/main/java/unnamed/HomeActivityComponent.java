/*
 * Builds and caches the objects HomeActivityActivity needs, starting from a HomeActivityModule and
 * an AppComponent that the nested Builder collects and checks. The constructor runs initialize
 * once. It wires thin wrappers that read shared objects from the AppComponent into cached
 * providers for the HomePresenter, then the module's model and view, and last the UpdatePresenter.
 * Each inject call hands that cached UpdatePresenter to ActivityInjector, sets the activity's
 * Navigator straight from the AppComponent and gives it a fresh DeviceIdProvider. Caches live per
 * component instance, so only injections through the same component share presenters.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class HomeActivityComponent implements HomeActivitySubcomponent {
  /**
   * Holds one HomePresenter per component, built from the service container, preferences, Gson and
   * Application wrappers and then passed to the module's model factory.
   */
  private Provider<HomePresenter> presenterBuilderProvider;

  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<UpdateContract.UpdateApi> modelProvider;

  private Provider<UpdateContract.UpdateView> viewFactoryProvider;

  private Provider<AppPreferences> preferenceStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DataRepository> httpClientProvider;

  private Provider<AccountManager> accountProvider;

  private Provider<Navigator> imageLoaderProvider;

  /**
   * Top of the provider chain; its cached UpdatePresenter is what every inject call hands to
   * ActivityInjector.
   */
  private Provider<UpdatePresenter> injectorProvider;

  /**
   * Kept past initialize so injectHomeActivity can ask for the Navigator on each call; nothing
   * else from the Builder is retained.
   */
  private AppComponent appComponent;

  private HomeActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The wrappers are assigned before any factory because the create calls below capture the
    // current field values; a field still null at that point would be passed on as null.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.preferenceStoreProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck builds the presenter on the first get() and returns that same object on every
    // later call, so the model and all injections share it.
    this.presenterBuilderProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                apiServiceProvider, preferenceStoreProvider, gsonProvider, applicationProvider));
    // The factory receives the module and the presenter provider rather than a presenter, so no
    // presenter is built here.
    this.modelProvider =
        DoubleCheck.provider(
            HomeActivityModule_ProvideModelFactory.create(
                builder.homeModule, presenterBuilderProvider));
    // The view depends only on the module and is cached the same way: one view object per
    // component.
    this.viewFactoryProvider =
        DoubleCheck.provider(HomeActivityModule_ProvideViewFactory.create(builder.homeModule));
    // These wrappers cache nothing, so each get() calls the AppComponent again and repeats the
    // null check.
    this.httpClientProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountProvider = new AccountManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new NavigatorProvider(builder.appComponent);

    // The six providers go in the order the UpdatePresenter factory takes them. Example: with two
    // inject calls on one component, the first get() builds the presenter and the second returns
    // the same instance.
    this.injectorProvider =
        DoubleCheck.provider(
            UpdatePresenterFactory.create(
                modelProvider,
                viewFactoryProvider,
                httpClientProvider,
                applicationProvider,
                accountProvider,
                imageLoaderProvider));

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HomeActivityActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * The steps run in a fixed order: presenter, then Navigator, then DeviceIdProvider. If
   * navigator() returns null, the NullPointerException comes after ActivityInjector has already
   * run, so the activity keeps the presenter but not the later fields.
   */
  private HomeActivityActivity injectHomeActivity(HomeActivityActivity instance) {
    ActivityInjector.inject(instance, injectorProvider.get());

    // This reads the AppComponent directly on each call instead of going through
    // imageLoaderProvider, and throws NullPointerException with this message on null.
    HomeActivityMembersInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            appComponent.navigator(), "Cannot return null from a non-@Nullable component method"));

    // A new DeviceIdProvider is made per call and never cached, so two injected activities get
    // separate objects.
    HomeActivityMembersInjector.injectUserPresenter(instance, new DeviceIdProvider());

    return instance;
  }

  /**
   * Both inputs are required. Each setter rejects null at once with NullPointerException, a second
   * call replaces the earlier value, and build() throws IllegalStateException naming any type
   * never set.
   */
  public static final class Builder {
    private HomeActivityModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Every call makes a new component with its own caches, so components from separate build()
     * calls never share a presenter, model or view.
     */
    public HomeActivitySubcomponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(
            HomeActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeActivityComponent(this);
    }

    public Builder homeModule(HomeActivityModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Keeps only the AppComponent and forwards each get() to one of its methods, throwing
   * NullPointerException if that returns null. The other wrappers below follow the same pattern
   * for their own types.
   */
  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent appComponent;

    ServiceContainerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceContainer get() {
      return Preconditions.checkNotNull(
          appComponent.serviceContainer(), "Cannot return null from a non-@Nullable component method");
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

  static class DataRepositoryProvider implements Provider<DataRepository> {
    private final AppComponent appComponent;

    DataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(
          appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class NavigatorProvider implements Provider<Navigator> {
    private final AppComponent appComponent;

    NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          appComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AccountManagerProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    AccountManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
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
}
