/*
 * Builds the object graph for HomeFragmentFragment from a HomeFragmentModule and an AppComponent,
 * which the nested Builder requires before anything is built. During construction, initialize
 * links wrappers over the AppComponent into cached providers in a fixed sequence: the
 * HomeFragmentPresenter, the module's UserContract model and view, and then the
 * HomeNumberPresenter. inject only takes that cached HomeNumberPresenter and passes it with the
 * fragment to FragmentInjector. The AppComponent is not kept as a field; the wrappers hold the
 * only references to it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeFragmentFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class HomeFragmentComponent implements HomeFragmentSubcomponent {
  /**
   * Cached per component, so the model factory and any later request see the same
   * HomeFragmentPresenter.
   */
  private Provider<HomeFragmentPresenter> presenterBuilderProvider;

  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<UserContract.Model> modelProvider;

  private Provider<UserContract.View2> viewFactoryProvider;

  private Provider<AppPreferences> preferenceStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DataRepository> httpClientProvider;

  private Provider<AccountManager> accountProvider;

  private Provider<Navigator> imageLoaderProvider;

  /**
   * Holds the HomeNumberPresenter; because it is cached, fragments injected through one component
   * share a single presenter.
   */
  private Provider<HomeNumberPresenter> injectorProvider;

  private HomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These wrappers must exist before the factory calls below, which capture the field values at
    // that moment; reordering would pass nulls into the factories.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.preferenceStoreProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider makes the first get() create the presenter and every later get() return
    // it.
    this.presenterBuilderProvider =
        DoubleCheck.provider(
            HomeFragmentPresenter_Factory.create(
                apiServiceProvider, preferenceStoreProvider, gsonProvider, applicationProvider));
    // Gets the module and the presenter provider, so the model is made from this component's
    // single presenter once it is first requested.
    this.modelProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideModelFactory.create(
                builder.homeModule, presenterBuilderProvider));
    // The view comes only from the module and is cached, giving one view object per component.
    this.viewFactoryProvider =
        DoubleCheck.provider(HomeFragmentModule_ProvideViewFactory.create(builder.homeModule));
    // Uncached wrappers: each get() calls the AppComponent again and checks the result for null.
    this.httpClientProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountProvider = new AccountManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new NavigatorProvider(builder.appComponent);

    // The arguments follow the factory's parameter order. Example: injecting two fragments with
    // one component builds the presenter on the first call and reuses it on the second.
    this.injectorProvider =
        DoubleCheck.provider(
            HomeNumberPresenterFactory.newInstance(
                modelProvider,
                viewFactoryProvider,
                httpClientProvider,
                applicationProvider,
                accountProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(HomeFragmentFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * The fragment is returned unchanged apart from what FragmentInjector does; inject ignores the
   * return value.
   */
  private HomeFragmentFragment injectHomeFragment(HomeFragmentFragment instance) {
    FragmentInjector.inject(instance, injectorProvider.get());

    return instance;
  }

  /**
   * Each setter throws NullPointerException on null, and a later call overwrites the earlier
   * value. build() throws IllegalStateException naming the first missing input, checking the
   * module before the AppComponent.
   */
  public static final class Builder {
    private HomeFragmentModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call returns a new component with fresh caches, so presenters are not shared across
     * separate builds.
     */
    public HomeFragmentSubcomponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(
            HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentComponent(this);
    }

    public Builder homeModule(HomeFragmentModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to appPreferences() on the AppComponent and throws NullPointerException
   * with the shown message if it returns null; the wrappers that follow do the same for their own
   * methods.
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
