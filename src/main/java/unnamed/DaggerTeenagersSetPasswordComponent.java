/*
 * Wires the dependencies of TeenagersSetPasswordActivity from a NetworkModule and an AppComponent,
 * then injects a MemberPresenter2 and a Navigator into it. Builder validates both inputs, and the
 * private constructor calls initialize, which builds provider chains in dependency order.
 * AppComponent getters feed a cached SetPasswordRepository, the module turns that repository into
 * a MineApiBundle10.MemberModel, and it supplies a MineApiBundle10.MemberView on its own. Those
 * two, with four more AppComponent values, produce the cached MemberPresenter2 that every inject
 * call on the same component reuses.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSetPasswordActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Created only by Builder.build(); its fields are written once in initialize and then only read.
 */
public final class DaggerTeenagersSetPasswordComponent implements TeenagersSetPasswordInjector {
  /**
   * Each Provide* wrapper field calls its AppComponent getter on every get() and keeps no copy.
   */
  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<AppPreferences> dataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached after the first get(), so the presenter and module chain share a single
   * SetPasswordRepository.
   */
  private Provider<SetPasswordRepository> repositoryProvider;

  private Provider<MineApiBundle10.MemberModel> presenterProvider;

  private Provider<MineApiBundle10.MemberView> routerProvider;

  /**
   * Backed by AppComponent.dataRepository(); it is the view model factory's third input.
   */
  private Provider<DataRepository> threadSchedulerProvider;

  private Provider<AccountManager> networkMonitorProvider;

  /**
   * Backed by AppComponent.navigator() and used only as the last input to the view model factory.
   */
  private Provider<Navigator> errorHandlerProvider;

  private Provider<MemberPresenter2> viewModelProvider;

  /**
   * Kept so injectMembers can ask the AppComponent for a Navigator directly.
   */
  private AppComponent appComponent;

  private DaggerTeenagersSetPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line may use only providers assigned above it, because create(...) captures the value the
   * field holds at that moment; a provider used before assignment would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiServiceProvider =
        new ProvideApiService(builder.component);

    this.dataManagerProvider =
        new ProvideDataManager(builder.component);

    this.gsonProvider =
        new ProvideGson(builder.component);

    this.applicationProvider =
        new ProvideApplication(builder.component);

    // The repository is created lazily on the first get() and then reused; DoubleCheck guards
    // against building it twice under concurrent calls.
    this.repositoryProvider =
        DoubleCheck.provider(
            SetPasswordRepositoryFactory.create(
                apiServiceProvider, dataManagerProvider, gsonProvider, applicationProvider));

    // Depends on both the module and the cached repository, so it must come after the repository
    // line.
    this.presenterProvider =
        DoubleCheck.provider(
            NetworkWithProviderFactory.create(builder.module, repositoryProvider));

    // Needs only the module, so its position relative to the repository is free.
    this.routerProvider =
        DoubleCheck.provider(NetworkFactory.create(builder.module));

    this.threadSchedulerProvider =
        new ProvideThreadScheduler(builder.component);

    this.networkMonitorProvider =
        new ProvideNetworkMonitor(builder.component);

    this.errorHandlerProvider =
        new ProvideErrorHandler(builder.component);

    // Caches the MemberPresenter2, so its six inputs are resolved once, on the first injection.
    this.viewModelProvider =
        DoubleCheck.provider(
            MemberPresenter2Factory.create(
                presenterProvider,
                routerProvider,
                threadSchedulerProvider,
                applicationProvider,
                networkMonitorProvider,
                errorHandlerProvider));

    // Assigned last because nothing inside initialize reads it.
    this.appComponent = builder.component;
  }

  @Override
  public void inject(TeenagersSetPasswordActivity activity) {
    // Delegates to injectMembers and ignores its return value.
    injectMembers(activity);
  }

  /**
   * The second injector receives a Navigator fetched fresh from appComponent each time, not the
   * cached view model's copy. If navigator() returns null, NullPointerException is thrown after
   * the view model has already been set on the activity.
   */
  private TeenagersSetPasswordActivity injectMembers(TeenagersSetPasswordActivity instance) {
    ActivityInjector.injectViewModel(
        instance, viewModelProvider.get());
    TeenagersSetPasswordActivityInjector.injectDependency(
        instance,
        Preconditions.checkNotNull(
            appComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the NetworkModule and AppComponent until build() checks both and passes this builder to
   * the constructor.
   */
  public static final class Builder {
    private NetworkModule module;

    private AppComponent component;

    private Builder() {}

    public TeenagersSetPasswordInjector build() {
      // Checked before the component, so an empty builder fails with "unnamed.NetworkModule must
      // be set".
      if (module == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the module is present; a missing AppComponent then fails with its own
      // canonical name.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeenagersSetPasswordComponent(this);
    }

    /**
     * Fails immediately with NullPointerException on null, so build() only ever sees null when the
     * setter was never called.
     */
    public Builder setModule(NetworkModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each wrapper class below follows the same pattern: it stores the AppComponent and on get()
   * returns one getter's result, throwing NullPointerException if that result is null.
   */
  static class ProvideApiService implements Provider<ServiceContainer> {
    private final AppComponent component;

    ProvideApiService(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return Preconditions.checkNotNull(
          component.serviceContainer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ProvideDataManager implements Provider<AppPreferences> {
    private final AppComponent component;

    ProvideDataManager(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          component.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ProvideGson implements Provider<Gson> {
    private final AppComponent component;

    ProvideGson(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ProvideApplication implements Provider<Application> {
    private final AppComponent component;

    ProvideApplication(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.dataRepository() as a Provider<DataRepository>.
   */
  static class ProvideThreadScheduler implements Provider<DataRepository> {
    private final AppComponent component;

    ProvideThreadScheduler(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(
          component.dataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ProvideNetworkMonitor implements Provider<AccountManager> {
    private final AppComponent component;

    ProvideNetworkMonitor(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          component.accountManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.navigator(); injectMembers makes its own separate navigator() call.
   */
  static class ProvideErrorHandler implements Provider<Navigator> {
    private final AppComponent component;

    ProvideErrorHandler(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          component.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
