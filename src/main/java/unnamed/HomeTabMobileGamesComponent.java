/*
 * Assembles the dependencies for HomeTabMobileGamesFragment from a HomeMobileGamesModule and an
 * AppComponent, both collected and validated by the nested Builder. The constructor's single
 * initialize pass creates wrappers that read the shared ServiceContainer, DataRepository,
 * AppPreferences, Gson, Application, Navigator and AccountManager from the AppComponent. It chains
 * them into cached providers for the HomeMobileGamesPresenter, the module's ProfileContract model
 * and view, and finally the ServicePresenter. inject takes the cached ServicePresenter and passes
 * it with the fragment to FragmentInjector, so every injection through one component reuses the
 * same presenter.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabMobileGamesFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class HomeTabMobileGamesComponent implements HomeMobileGamesSubcomponent {
  /**
   * One HomeMobileGamesPresenter per component, shared by the model built from it.
   */
  private Provider<HomeMobileGamesPresenter> presenterBuilderProvider;

  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<ProfileContract.Model> modelProvider;

  private Provider<ProfileContract.View2> viewFactoryProvider;

  private Provider<AppPreferences> preferenceStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DataRepository> httpClientProvider;

  private Provider<AccountManager> accountProvider;

  private Provider<Navigator> imageLoaderProvider;

  /**
   * Source of the ServicePresenter given to each injected fragment; cached, so repeated inject
   * calls get the same object.
   */
  private Provider<ServicePresenter> injectorProvider;

  private HomeTabMobileGamesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The wrappers are created first because the factories below copy these field values when they
    // are called; a later assignment would not reach them.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.preferenceStoreProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // On first get() the factory builds the presenter from the four wrappers, and DoubleCheck
    // returns that instance from then on.
    this.presenterBuilderProvider =
        DoubleCheck.provider(
            HomeMobileGamesPresenter_Factory.create(
                apiServiceProvider, preferenceStoreProvider, gsonProvider, applicationProvider));
    // The module and the cached presenter provider produce the model; nothing is built until the
    // model is first requested.
    this.modelProvider =
        DoubleCheck.provider(
            HomeMobileGamesModule_ProvideModelFactory.create(
                builder.homeModule, presenterBuilderProvider));
    // The view provider needs only the module and is cached like the model.
    this.viewFactoryProvider =
        DoubleCheck.provider(HomeMobileGamesModule_ProvideViewFactory.create(builder.homeModule));
    // Not cached: each get() returns whatever the AppComponent gives at that moment, after a null
    // check.
    this.httpClientProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountProvider = new AccountManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new NavigatorProvider(builder.appComponent);

    // The factory takes the model and view providers first, then the four wrappers. Example: with
    // one component, injecting the fragment, recreating it and injecting again yields the same
    // ServicePresenter both times.
    this.injectorProvider =
        DoubleCheck.provider(
            ServicePresenterFactory.newInstance(
                modelProvider,
                viewFactoryProvider,
                httpClientProvider,
                applicationProvider,
                accountProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(HomeTabMobileGamesFragment fragment) {
    injectHomeTabMobileGamesFragment(fragment);
  }

  /**
   * The only work is handing over the presenter; the returned instance is the argument itself.
   */
  private HomeTabMobileGamesFragment injectHomeTabMobileGamesFragment(
      HomeTabMobileGamesFragment instance) {
    FragmentInjector.inject(instance, injectorProvider.get());

    return instance;
  }

  /**
   * The setters refuse null with NullPointerException and replace any earlier value. build()
   * checks the module first, then the AppComponent, and throws IllegalStateException naming the
   * type that is missing.
   */
  public static final class Builder {
    private HomeMobileGamesModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A new component, with new caches, comes from each call, so presenters built by different
     * components are separate objects.
     */
    public HomeMobileGamesSubcomponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(
            HomeMobileGamesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeTabMobileGamesComponent(this);
    }

    public Builder homeModule(HomeMobileGamesModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to serviceContainer() and throws NullPointerException with the given message on
   * null. The wrappers below use the same pattern, each calling a different AppComponent method.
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
