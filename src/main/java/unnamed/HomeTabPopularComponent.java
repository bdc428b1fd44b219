/*
 * Builds the OrderPresenter5 used by HomeTabPopularFragment from a HomePopularModule and an
 * AppComponent, both demanded by the nested Builder before construction. initialize runs once from
 * the constructor. It wraps AppComponent accessors as providers, then chains cached providers for
 * the HomePopularPresenter, the module's VersionContract model and view, and the OrderPresenter5.
 * inject passes the cached OrderPresenter5 along with the fragment to FragmentInjector. The caches
 * belong to each component instance, so two components built separately keep separate presenters.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabPopularFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class HomeTabPopularComponent implements HomePopularSubcomponent {
  /**
   * Cached HomePopularPresenter that the model factory is built on; one per component.
   */
  private Provider<HomePopularPresenter> presenterBuilderProvider;

  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<VersionContract.Model> modelProvider;

  private Provider<VersionContract.View2> viewFactoryProvider;

  private Provider<AppPreferences> preferenceStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DataRepository> httpClientProvider;

  private Provider<AccountManager> accountProvider;

  private Provider<Navigator> imageLoaderProvider;

  /**
   * Cached OrderPresenter5; every inject call on this component receives this same object after
   * the first get().
   */
  private Provider<OrderPresenter5> injectorProvider;

  private HomeTabPopularComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The wrappers are assigned ahead of the factory calls, which take the field values as they
    // are at that moment; a later assignment would leave the factories holding null.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.preferenceStoreProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() runs the factory with the four wrappers, and DoubleCheck returns that
    // presenter on all later calls.
    this.presenterBuilderProvider =
        DoubleCheck.provider(
            HomePopularPresenter_Factory.create(
                apiServiceProvider, preferenceStoreProvider, gsonProvider, applicationProvider));
    // Takes the module and the presenter provider, so the model is tied to this component's single
    // presenter.
    this.modelProvider =
        DoubleCheck.provider(
            HomePopularModule_ProvideModelFactory.create(
                builder.homeModule, presenterBuilderProvider));
    // Derived only from the module and cached, giving one view per component.
    this.viewFactoryProvider =
        DoubleCheck.provider(HomePopularModule_ProvideViewFactory.create(builder.homeModule));
    // No caching here: every get() asks the AppComponent again and checks for null.
    this.httpClientProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountProvider = new AccountManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new NavigatorProvider(builder.appComponent);

    // Providers are passed in the factory's parameter order. Example: injecting the fragment twice
    // through one component gives both injections the OrderPresenter5 built on the first call.
    this.injectorProvider =
        DoubleCheck.provider(
            OrderPresenterFactory5.newInstance(
                modelProvider,
                viewFactoryProvider,
                httpClientProvider,
                applicationProvider,
                accountProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(HomeTabPopularFragment fragment) {
    injectHomeTabPopularFragment(fragment);
  }

  /**
   * Passes the fragment and presenter to FragmentInjector and returns the fragment unchanged;
   * inject ignores this return value.
   */
  private HomeTabPopularFragment injectHomeTabPopularFragment(HomeTabPopularFragment instance) {
    FragmentInjector.inject(instance, injectorProvider.get());

    return instance;
  }

  /**
   * A null argument to either setter fails at once with NullPointerException, and calling a setter
   * again replaces the earlier value. build() checks the module first, then the AppComponent,
   * throwing IllegalStateException for whichever is unset.
   */
  public static final class Builder {
    private HomePopularModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call makes a component with fresh, empty caches, independent of any earlier build.
     */
    public HomePopularSubcomponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(
            HomePopularModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeTabPopularComponent(this);
    }

    public Builder homeModule(HomePopularModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to serviceContainer() and converts a null result into NullPointerException with
   * the shown message. Each wrapper below does the same with its own AppComponent accessor.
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
