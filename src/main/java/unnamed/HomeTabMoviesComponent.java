/*
 * Supplies HomeTabMoviesFragment with its presenter, building it from a HomeMoviesModule and an
 * AppComponent that the nested Builder insists on. Construction runs initialize once, which turns
 * AppComponent accessors into wrapper providers and stacks cached providers on them in sequence.
 * That sequence runs from the HomeMoviesPresenter, through the module's SettingsContract model and
 * view, to the ProfilePresenter3. inject passes the cached ProfilePresenter3 with the fragment to
 * FragmentInjector. The component keeps no AppComponent field of its own, only the wrappers that
 * point to it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabMoviesFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class HomeTabMoviesComponent implements HomeMoviesSubcomponent {
  /**
   * Cached HomeMoviesPresenter; the model factory depends on it, so one presenter feeds the one
   * model of this component.
   */
  private Provider<HomeMoviesPresenter> presenterBuilderProvider;

  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<SettingsContract.Model> modelProvider;

  private Provider<SettingsContract.View2> viewFactoryProvider;

  private Provider<AppPreferences> preferenceStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DataRepository> httpClientProvider;

  private Provider<AccountManager> accountProvider;

  private Provider<Navigator> imageLoaderProvider;

  /**
   * Cached ProfilePresenter3, the single object every inject call on this component passes on.
   */
  private Provider<ProfilePresenter3> injectorProvider;

  private HomeTabMoviesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrappers are set before the factory calls because those calls receive the field values as
    // they stand; a null field here would go into the factory as null.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.preferenceStoreProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() creates the presenter, and DoubleCheck keeps it for all later calls.
    this.presenterBuilderProvider =
        DoubleCheck.provider(
            HomeMoviesPresenter_Factory.create(
                apiServiceProvider, preferenceStoreProvider, gsonProvider, applicationProvider));
    // Built from the module plus the presenter provider, so the model reuses this component's
    // presenter.
    this.modelProvider =
        DoubleCheck.provider(
            HomeMoviesModule_ProvideModelFactory.create(
                builder.homeModule, presenterBuilderProvider));
    // The module alone makes the view; DoubleCheck keeps one per component.
    this.viewFactoryProvider =
        DoubleCheck.provider(HomeMoviesModule_ProvideViewFactory.create(builder.homeModule));
    // Each get() on these wrappers goes back to the AppComponent and rechecks for null; none of
    // them caches.
    this.httpClientProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountProvider = new AccountManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new NavigatorProvider(builder.appComponent);

    // The provider order matches the factory's parameters. Example: two inject calls through one
    // component both receive the ProfilePresenter3 built on the first call.
    this.injectorProvider =
        DoubleCheck.provider(
            ProfilePresenterFactory2.newInstance(
                modelProvider,
                viewFactoryProvider,
                httpClientProvider,
                applicationProvider,
                accountProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(HomeTabMoviesFragment fragment) {
    injectHomeTabMoviesFragment(fragment);
  }

  /**
   * Returns the same fragment it received; inject does not use the result.
   */
  private HomeTabMoviesFragment injectHomeTabMoviesFragment(HomeTabMoviesFragment instance) {
    FragmentInjector.inject(instance, injectorProvider.get());

    return instance;
  }

  /**
   * Null passed to a setter fails at once with NullPointerException, and calling a setter again
   * keeps the newer value. build() reports the first unset input, module before AppComponent, with
   * IllegalStateException.
   */
  public static final class Builder {
    private HomeMoviesModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call yields an independent component, so its cached presenters, model and view are not
     * shared with other builds.
     */
    public HomeMoviesSubcomponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeMoviesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeTabMoviesComponent(this);
    }

    public Builder homeModule(HomeMoviesModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates get() to serviceContainer() on the AppComponent, turning a null result into
   * NullPointerException with the shown message. The following wrappers repeat this for their own
   * accessors.
   */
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
}
