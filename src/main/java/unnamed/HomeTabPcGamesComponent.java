/*
 * Prepares HomeTabPcGamesFragment by building its RentalPresenter2 from a HomePcGamesModule and an
 * AppComponent, which the nested Builder gathers and checks. One pass of initialize, run by the
 * constructor, turns AppComponent accessors into wrapper providers. It chains those into cached
 * providers for the HomePcGamesPresenter, the module's FeedbackContract model and view, and the
 * RentalPresenter2. inject hands the cached RentalPresenter2 and the fragment to FragmentInjector.
 * Because the caches belong to the component, presenter reuse holds only within one built
 * component.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabPcGamesFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class HomeTabPcGamesComponent implements HomePcGamesSubcomponent {
  /**
   * One HomePcGamesPresenter per component, used by the model factory below.
   */
  private Provider<HomePcGamesPresenter> presenterBuilderProvider;

  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<FeedbackContract.Model> modelProvider;

  private Provider<FeedbackContract.View2> viewFactoryProvider;

  private Provider<AppPreferences> preferenceStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DataRepository> httpClientProvider;

  private Provider<AccountManager> accountProvider;

  private Provider<Navigator> imageLoaderProvider;

  /**
   * Holds the RentalPresenter2; after the first get() it returns the same instance to every inject
   * call.
   */
  private Provider<RentalPresenter2> injectorProvider;

  private HomeTabPcGamesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These assignments precede the factories because each create call receives the fields'
    // current values; moving them later would hand nulls to the factories.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.preferenceStoreProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck turns the factory into a once-only builder: the first get() creates the
    // presenter and later calls reuse it.
    this.presenterBuilderProvider =
        DoubleCheck.provider(
            HomePcGamesPresenter_Factory.create(
                apiServiceProvider, preferenceStoreProvider, gsonProvider, applicationProvider));
    // The module and the presenter provider go in, so the model draws on this component's single
    // presenter when first requested.
    this.modelProvider =
        DoubleCheck.provider(
            HomePcGamesModule_ProvideModelFactory.create(
                builder.homeModule, presenterBuilderProvider));
    // The view is made from the module only and cached once per component.
    this.viewFactoryProvider =
        DoubleCheck.provider(HomePcGamesModule_ProvideViewFactory.create(builder.homeModule));
    // Plain forwarding wrappers: each get() re-reads the AppComponent and rejects null.
    this.httpClientProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountProvider = new AccountManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new NavigatorProvider(builder.appComponent);

    // The arguments follow the factory's order: model, view, data repository, application, account
    // manager, navigator. Example: a second injection through the same component gets the
    // RentalPresenter2 built for the first.
    this.injectorProvider =
        DoubleCheck.provider(
            RentalPresenterFactory2.newInstance(
                modelProvider,
                viewFactoryProvider,
                httpClientProvider,
                applicationProvider,
                accountProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(HomeTabPcGamesFragment fragment) {
    injectHomeTabPcGamesFragment(fragment);
  }

  /**
   * Hands the presenter to FragmentInjector and returns the same fragment, which inject discards.
   */
  private HomeTabPcGamesFragment injectHomeTabPcGamesFragment(HomeTabPcGamesFragment instance) {
    FragmentInjector.inject(instance, injectorProvider.get());

    return instance;
  }

  /**
   * Setters reject null immediately with NullPointerException and overwrite earlier values.
   * build() throws IllegalStateException for the module, then for the AppComponent, if either was
   * never set.
   */
  public static final class Builder {
    private HomePcGamesModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Every call constructs a separate component whose caches start empty, so presenters are never
     * shared across builds.
     */
    public HomePcGamesSubcomponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(
            HomePcGamesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeTabPcGamesComponent(this);
    }

    public Builder homeModule(HomePcGamesModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Passes get() through to serviceContainer() and throws NullPointerException with the given
   * message when it returns null. The wrappers after it behave the same for their own accessors.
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
