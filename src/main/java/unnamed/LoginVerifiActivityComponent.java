/*
 * Prepares LoginVerifiActivity by giving it a CodePresenter and two helper objects, using a
 * LoginVerifyModule and an AppComponent. The builder must receive both inputs before build(), and
 * inject is then called with the activity. initialize links seven adapters over the app component
 * into a cached LoginVerifiModel. The module turns that into a ContractAB.Presenter and also
 * supplies a ContractAB.View2. A cached CodePresenter takes those plus DataRepository,
 * Application, AccountManager and Navigator. On injection, the presenter is set first, then a new
 * DeviceIdProvider and a new CountDownHelper.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginVerifiActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class LoginVerifiActivityComponent implements LoginVerifySubcomponent {
  private  Provider<ServiceContainer> serviceContainerProvider;

  private  Provider<AppPreferences> appPreferencesProvider;

  private  Provider<Gson> gsonProvider;

  private  Provider<Application> applicationProvider;

  /**
   * DoubleCheck keeps the first LoginVerifiModel it creates and returns it on every later get().
   */
  private  Provider<LoginVerifiModel> factory;

  /**
   * The module's ContractAB.Presenter, built from the factory field and cached.
   */
  private  Provider<ContractAB.Presenter> presenterProvider;

  private  Provider<ContractAB.View2> modelProvider;

  private  Provider<DataRepository> dataRepositoryProvider;

  private  Provider<AccountManager> accountManagerProvider;

  private  Provider<Navigator> navigatorProvider;

  /**
   * Cached CodePresenter, so every activity injected by one component gets the same instance.
   */
  private  Provider<CodePresenter> injectorProvider;

  /**
   * Only Builder.build() calls this, after confirming module and component are present.
   */
  private LoginVerifiActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call captures the current provider
   * values; an input assigned later would arrive as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceContainerProvider = new ServiceContainerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.factory = DoubleCheck.provider(LoginVerifiModelFactory.create(
        serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    this.presenterProvider = DoubleCheck.provider(LoginVerifyModuleModelFactory.create(builder.module, factory));
    this.modelProvider = DoubleCheck.provider(LoginVerifyModuleViewFactory.create(builder.module));
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.component);
    this.accountManagerProvider = new AccountManagerProvider(builder.component);
    this.navigatorProvider = new NavigatorProvider(builder.component);
    // Nothing is built here; DoubleCheck runs the CodePresenter factory on the first get() and
    // caches the result.
    this.injectorProvider = DoubleCheck.provider(CodePresenterFactory.create(presenterProvider, modelProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(LoginVerifiActivity activity) {
    injectActivity(activity);
  }

  private LoginVerifiActivity injectActivity(LoginVerifiActivity instance) {
    // The presenter goes in first; its first retrieval creates it, and later ones return the
    // cached object.
    ActivityInjector.injectPresenter(instance, injectorProvider.get());
    // DeviceIdProvider and CountDownHelper are new on each inject call and are not shared between
    // activities.
    LoginVerifiActivityMembersInjector.injectUserPresenter(instance, new DeviceIdProvider());
    LoginVerifiActivityMembersInjector.injectLoginPresenter(instance, new CountDownHelper());
    return instance;
  }


  /** Builder for {@link LoginVerifiActivityComponent}. */
  public static final class Builder {
    private LoginVerifyModule module;

    private AppComponent component;

    private Builder() {}

    /**
    * Construct and return a new {@link LoginVerifySubcomponent} instance.
    */
    public LoginVerifySubcomponent build() {
      // The module is checked before the component, so the message names LoginVerifyModule when
      // both are unset.
      if (this.module == null) {
        throw new IllegalStateException(
            LoginVerifyModule.class.getCanonicalName() + " must be set");
      }
      if (this.component == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginVerifiActivityComponent(this);
    }

    /**
     * Rejects null with NullPointerException immediately; a second call replaces the stored
     * module.
     */
    public Builder setModule(LoginVerifyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }


  /**
   * Calls AppComponent.serviceContainer() on each get() rather than storing the result.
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
      // Turns a null return into a NullPointerException with this message.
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

  /**
   * This adapter and the AccountManager and Navigator adapters below are consumed only by
   * CodePresenterFactory.
   */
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
