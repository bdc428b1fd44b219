/*
 * Builds the objects LauncherActivity needs from an AppComponent and a LauncherModule, and hands
 * the activity a QueryPresenter2. A caller goes through builder(), sets both the module and the
 * app component, calls build(), and then calls inject once the activity exists. initialize wires a
 * chain of providers. Seven thin adapters read shared objects from the app component, and four of
 * them feed a cached LauncherModel. The module, given that model's provider, supplies a
 * CouponContract.Model and also a CouponContract.View2. A cached QueryPresenter2 combines those
 * two with four more app component objects.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LauncherActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class LauncherActivityComponent implements LauncherSubcomponent {
  private  Provider<ServiceContainer> serviceContainerProvider;

  private  Provider<AppPreferences> appPreferencesProvider;

  private  Provider<Gson> gsonProvider;

  private  Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the LauncherModel and every later get()
   * returns that same object for the life of this component.
   */
  private  Provider<LauncherModel> factory;

  /**
   * Holds the CouponContract.Model the module builds from the factory field, cached the same way.
   */
  private  Provider<CouponContract.Model> presenterProvider;

  /**
   * Holds the module's CouponContract.View2, which depends on the module alone.
   */
  private  Provider<CouponContract.View2> modelProvider;

  private  Provider<DataRepository> dataRepositoryProvider;

  private  Provider<AccountManager> accountManagerProvider;

  private  Provider<Navigator> navigatorProvider;

  /**
   * Cached QueryPresenter2, so every activity injected through one component instance receives the
   * same presenter.
   */
  private  Provider<QueryPresenter2> injectorProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or component.
   */
  private LauncherActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current field values, so a provider must be
   * assigned before any line that passes it on, or that factory would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceContainerProvider = new ServiceContainerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck holds off calling the factory until the first get(), then keeps the result.
    this.factory = DoubleCheck.provider(LauncherModelFactory.create(
        serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    this.presenterProvider = DoubleCheck.provider(LauncherModuleModelFactory.create(builder.module, factory));
    this.modelProvider = DoubleCheck.provider(LauncherModuleViewFactory.create(builder.module));
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.component);
    this.accountManagerProvider = new AccountManagerProvider(builder.component);
    this.navigatorProvider = new NavigatorProvider(builder.component);
    this.injectorProvider = DoubleCheck.provider(QueryPresenterFactory2.newInstance(presenterProvider, modelProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(LauncherActivity activity) {
    injectActivity(activity);
  }

  private LauncherActivity injectActivity(LauncherActivity instance) {
    // The first call creates the QueryPresenter2 from its six providers; later calls return the
    // cached instance.
    ActivityInjector.injectPresenter(instance, injectorProvider.get());
    return instance;
  }


  /** Builder for {@link LauncherActivityComponent}. */
  public static final class Builder {
    private LauncherModule module;

    private AppComponent component;

    private Builder() {}

    /**
    * Construct and return a new {@link LauncherSubcomponent} instance.
    */
    public LauncherSubcomponent build() {
      // The module is checked first, so with neither input set the exception names LauncherModule;
      // each message is the missing type's canonical name followed by "must be set".
      if (this.module == null) {
        throw new IllegalStateException(
            LauncherModule.class.getCanonicalName() + " must be set");
      }
      if (this.component == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LauncherActivityComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException rather than later in build(); calling
     * it again replaces the earlier module.
     */
    public Builder setModule(LauncherModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }


  /**
   * Adapts AppComponent.serviceContainer() to the Provider interface without caching, so each
   * get() asks the app component again.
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
      // A null from the app component becomes a NullPointerException carrying this message at
      // lookup time.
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
   * The DataRepository, AccountManager and Navigator adapters feed only the presenter factory,
   * while the Application adapter feeds both the model and presenter factories.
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
