/*
 * Wires LoginActivity with a LoginRegisterPresenter built from a LoginModule and an AppComponent,
 * and sets three further members directly. After builder(), setModule, setComponent and build(),
 * inject first sets the presenter. It then sets a new DeviceIdProvider, a new CountDownHelper and
 * the app component's Navigator. initialize chains seven non-caching adapters over the app
 * component into a cached LoginModel, the module's HomeContracts.Presenter and
 * HomeContracts.View2, and a cached LoginRegisterPresenter. It also keeps the app component
 * itself, because injectActivity asks it for the Navigator directly rather than through
 * navigatorProvider.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class LoginActivityComponent implements LoginSubcomponent {
  private  Provider<ServiceContainer> serviceContainerProvider;

  private  Provider<AppPreferences> appPreferencesProvider;

  private  Provider<Gson> gsonProvider;

  private  Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped, so one LoginModel is created on first demand and reused.
   */
  private  Provider<LoginModel> factory;

  /**
   * The module's HomeContracts.Presenter, derived from the factory field and cached.
   */
  private  Provider<HomeContracts.Presenter> presenterProvider;

  private  Provider<HomeContracts.View2> modelProvider;

  private  Provider<DataRepository> dataRepositoryProvider;

  private  Provider<AccountManager> accountManagerProvider;

  private  Provider<Navigator> navigatorProvider;

  /**
   * Cached LoginRegisterPresenter; all activities injected by this component share it.
   */
  private  Provider<LoginRegisterPresenter> injectorProvider;

  /**
   * Set at the end of initialize and read only by injectActivity for the Navigator lookup.
   */
  private  AppComponent component;

  private LoginActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the provider fields as they are at that moment, so inputs must be
   * assigned first or the factory receives null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceContainerProvider = new ServiceContainerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.factory = DoubleCheck.provider(LoginModelFactory.create(
        serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    this.presenterProvider = DoubleCheck.provider(LoginModuleModelFactory.create(builder.module, factory));
    this.modelProvider = DoubleCheck.provider(LoginModuleViewFactory.create(builder.module));
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.component);
    this.accountManagerProvider = new AccountManagerProvider(builder.component);
    this.navigatorProvider = new NavigatorProvider(builder.component);
    this.injectorProvider = DoubleCheck.provider(LoginRegisterPresenterFactory.create(presenterProvider, modelProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
    // initialize runs inside the constructor, so this is set before any inject call can read it.
    this.component = builder.component;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectActivity(activity);
  }

  private LoginActivity injectActivity(LoginActivity instance) {
    // The presenter is set first; the first call builds it and later calls reuse the cached
    // instance.
    ActivityInjector.injectPresenter(instance, injectorProvider.get());
    // A fresh DeviceIdProvider and CountDownHelper are created on every inject, unlike the cached
    // presenter.
    LoginActivityMembersInjector.injectUserPresenter(instance, new DeviceIdProvider());
    LoginActivityMembersInjector.injectLoginPresenter(instance, new CountDownHelper());
    // The Navigator is fetched from the app component on each inject and null-checked here. A null
    // Navigator throws NullPointerException after the earlier members have already been set.
    LoginActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }


  /** Builder for {@link LoginActivityComponent}. */
  public static final class Builder {
    private LoginModule module;

    private AppComponent component;

    private Builder() {}

    /**
    * Construct and return a new {@link LoginSubcomponent} instance.
    */
    public LoginSubcomponent build() {
      // The module is tested first, so with both inputs missing the message names LoginModule.
      if (this.module == null) {
        throw new IllegalStateException(
            LoginModule.class.getCanonicalName() + " must be set");
      }
      if (this.component == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginActivityComponent(this);
    }

    /**
     * Null fails at once with NullPointerException; repeated calls keep only the last module.
     */
    public Builder setModule(LoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }


  /**
   * Reads AppComponent.serviceContainer() on every get(), with no caching of its own.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ServiceContainerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return provide();
    }

    public ServiceContainer provide() {
      // A null result becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(component.serviceContainer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return provide();
    }

    public AppPreferences provide() {
      return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return provide();
    }

    public Gson provide() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provide();
    }

    public Application provide() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DataRepositoryProvider implements Provider<DataRepository> {
    private final AppComponent component;

    DataRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return provide();
    }

    public DataRepository provide() {
      return Preconditions.checkNotNull(component.dataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  static class AccountManagerProvider implements Provider<AccountManager> {
    private final AppComponent component;

    AccountManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return provide();
    }

    public AccountManager provide() {
      return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter factory; injectActivity reads the Navigator from the stored
   * component instead.
   */
  static class NavigatorProvider implements Provider<Navigator> {
    private final AppComponent component;

    NavigatorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return provide();
    }

    public Navigator provide() {
      return Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
