/*
 * Builder.build refuses to run until both the module and the AppComponent are set; the constructor
 * then runs initialize once to lay out every provider. Values from the AppComponent are read
 * through small wrappers on every get(). The model, the contract model, the view and the presenter
 * are wrapped in DoubleCheck and so are made once per component. inject pulls the presenter and
 * hands it to ActivityInjector.injectPresenter, which is the only way the component reaches the
 * activity.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.LaHeiBuyerActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires the blacklist-a-buyer screen: LaHeiBuyerModel as its model, the screen from
 * LaHeiBuyerModule as its view, and a LaHeiBuyerPresenter over both, one per component. Built only
 * through Builder, which needs the AppComponent and the LaHeiBuyerModule.
 */
public final class LaHeiBuyerComponent implements LaHeiBuyerActivityInjector2 {
  /**
   * Not wrapped in DoubleCheck: each get() asks the AppComponent again.
   */
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Made once, so ModelProvider, and through it the presenter, sees the same LaHeiBuyerModel.
   */
  private Provider<LaHeiBuyerModel> laheiModelProvider;

  private Provider<LaHeiBuyerContract.Model> modelProvider;

  /**
   * Made once per component; it returns the view the LaHeiBuyerModule was built with.
   */
  private Provider<LaHeiBuyerContract.View> viewProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Made once per component, so calling inject more than once on the same component hands over the
   * same presenter each time.
   */
  private Provider<LaHeiBuyerPresenter> presenterProvider;

  private LaHeiBuyerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields assigned before it, so the order matters.
   */
  private void initialize(final Builder builder) {
    // Each wrapper keeps the AppComponent and reads from it at get() time, not here, so initialize
    // calls nothing on the AppComponent.
    this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory gets the four wrappers set just above; DoubleCheck makes the first get()
    // build the model and every later get() return it.
    this.laheiModelProvider =
        DoubleCheck.provider(
            LaHeiBuyerModelFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    // laheiModelProvider must already hold its value here. If this line were placed above it,
    // ModelProvider would keep null and throw on its first get().
    this.modelProvider = DoubleCheck.provider(new ModelProvider(builder.module, laheiModelProvider));
    this.viewProvider = DoubleCheck.provider(new ViewProvider(builder.module));
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new NavigatorProvider(builder.appComponent);
    // applicationProvider is shared with the model factory above. The presenter is built on the
    // first get(), which pulls the model and view through their DoubleCheck wrappers.
    this.presenterProvider =
        DoubleCheck.provider(
            LaHeiBuyerPresenterFactory.create(
                modelProvider, viewProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(LaHeiBuyerActivity activity) {
    // The first inject builds the whole chain: presenter, then contract model, then
    // LaHeiBuyerModel, each reading the AppComponent wrappers.
    ActivityInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private LaHeiBuyerModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before the component exists, so a missing setter call fails here rather than
     * inside initialize.
     */
    public LaHeiBuyerActivityInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(LaHeiBuyerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LaHeiBuyerComponent(this);
    }

    /**
     * A null argument is rejected right here, so build only catches a setter that was never
     * called.
     */
    public Builder setModule(LaHeiBuyerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  static class ModelProvider implements Provider<LaHeiBuyerContract.Model> {
    private final LaHeiBuyerModule module;
    private final Provider<LaHeiBuyerModel> laheiModelProvider;

    ModelProvider(LaHeiBuyerModule module, Provider<LaHeiBuyerModel> laheiModelProvider) {
      this.module = module;
      this.laheiModelProvider = laheiModelProvider;
    }

    @Override
    public LaHeiBuyerContract.Model get() {
      // The module returns the model it is passed, typed as the contract; a null from it throws
      // with this message.
      return Preconditions.checkNotNull(
          module.provideModel(laheiModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  static class ViewProvider implements Provider<LaHeiBuyerContract.View> {
    private final LaHeiBuyerModule module;

    ViewProvider(LaHeiBuyerModule module) {
      this.module = module;
    }

    @Override
    public LaHeiBuyerContract.View get() {
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * This and the wrappers below share one shape: keep the AppComponent, call one of its getters on
   * each get(), and throw if it returns null.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ServiceContainerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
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
      return Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
