/*
 * Provides ToppingRecordActivity with a PropsListPresenter built from a ProfileModule and an
 * AppComponent. Builder ensures both are supplied, then initialize chains wrappers around
 * AppComponent getters into a cached ToppingRecordRepository. ProfileModule converts it into a
 * MineApiBundle14.PropsListModel and also produces a MineApiBundle14.PropsListView, and both go
 * with four AppComponent values into the cached presenter factory. Because each cache belongs to
 * the component instance, activities injected through the same component share one presenter,
 * while a second component builds its own.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingRecordActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Only Builder.build() can construct this, via the private constructor.
 */
public final class DaggerToppingRecordComponent implements ToppingRecordComponent {
  /**
   * Uncached wrapper: serviceContainer() is called on every get(), and the same applies to each
   * Provide* field.
   */
  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<AppPreferences> dataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Returns the same ToppingRecordRepository from its first get() onward.
   */
  private Provider<ToppingRecordRepository> repositoryProvider;

  private Provider<MineApiBundle14.PropsListModel> presenterProvider;

  private Provider<MineApiBundle14.PropsListView> routerProvider;

  /**
   * Draws on AppComponent.dataRepository() and is the third input to PropsListPresenterFactory.
   */
  private Provider<DataRepository> threadSchedulerProvider;

  private Provider<AccountManager> networkMonitorProvider;

  /**
   * Draws on AppComponent.navigator() and is the last input to PropsListPresenterFactory.
   */
  private Provider<Navigator> errorHandlerProvider;

  private Provider<PropsListPresenter> viewModelProvider;

  private DaggerToppingRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before use, because factories capture the field values passed at call
   * time and a not-yet-assigned field would be captured as null.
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

    // DoubleCheck delays construction until first requested and then hands back that one object,
    // even under concurrent first calls.
    this.repositoryProvider =
        DoubleCheck.provider(
            ToppingRecordRepositoryFactory.create(
                apiServiceProvider, dataManagerProvider, gsonProvider, applicationProvider));

    // Must come after the repository line because it takes repositoryProvider.
    this.presenterProvider =
        DoubleCheck.provider(
            ProfileWithProviderFactory.create(builder.module, repositoryProvider));

    // Derived from the module alone.
    this.routerProvider =
        DoubleCheck.provider(ProfileFactory.create(builder.module));

    this.threadSchedulerProvider =
        new ProvideThreadScheduler(builder.component);

    this.networkMonitorProvider =
        new ProvideNetworkMonitor(builder.component);

    this.errorHandlerProvider =
        new ProvideErrorHandler(builder.component);

    // The presenter and, through it, the AppComponent getters are first exercised at the first
    // injection.
    this.viewModelProvider =
        DoubleCheck.provider(
            PropsListPresenterFactory.create(
                presenterProvider,
                routerProvider,
                threadSchedulerProvider,
                applicationProvider,
                networkMonitorProvider,
                errorHandlerProvider));
  }

  @Override
  public void inject(ToppingRecordActivity activity) {
    // The returned activity is not needed, because fields are set on the passed instance.
    injectMembers(activity);
  }

  /**
   * Only the cached PropsListPresenter is injected, so the view model is the activity's sole
   * dependency from this component.
   */
  private ToppingRecordActivity injectMembers(ToppingRecordActivity instance) {
    ActivityInjector.injectViewModel(
        instance, viewModelProvider.get());
    return instance;
  }

  /**
   * Gathers the ProfileModule and AppComponent; build() fails unless both are set.
   */
  public static final class Builder {
    private ProfileModule module;

    private AppComponent component;

    private Builder() {}

    public ToppingRecordComponent build() {
      // With both inputs missing, this check fires first and reports "unnamed.ProfileModule must
      // be set".
      if (module == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerToppingRecordComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException instead of surfacing at build(); a second
     * call replaces the first.
     */
    public Builder setModule(ProfileModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Shared wrapper pattern: hold the AppComponent, return one getter's result per get(), and throw
   * NullPointerException with a fixed message on null.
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
   * Wraps AppComponent.dataRepository().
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
   * Wraps AppComponent.navigator(), used here only as a presenter input.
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
