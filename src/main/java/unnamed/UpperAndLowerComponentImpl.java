/*
 * Builds the object graph for UpperAndLowerActivity and UpperAndLowerFragment out of a
 * LoggerModule and an AppComponent, and gives both targets the same RecordListPresenter. Builder
 * collects the two inputs, and build rejects a missing one before the private constructor runs
 * initialize once. initialize wraps seven AppComponent getters in adapter providers and layers
 * four DoubleCheck-memoized providers over them, ending with presenterProvider. Both inject
 * overloads read presenterProvider, so an activity and a fragment injected by one component
 * instance hold the same presenter object, while a second component built from the Builder has its
 * own.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.UpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.UpperAndLowerFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class UpperAndLowerComponentImpl implements UpperAndLowerComponent {
  /**
   * Memoized DetailPresenterCore built by DetailPresenterFactory from four of the adapters; within
   * this class only requestsProvider consumes it.
   */
  private Provider<DetailPresenterCore> detailModelProvider;

  /**
   * Memoized RecordListModel that LoggerWithProviderFactory creates from the module and
   * detailModelProvider; it forms the model half of the presenter's inputs.
   */
  private Provider<MineApiBundle16.RecordListModel> requestsProvider;

  /**
   * Memoized RecordListView obtained by LoggerFactory from the module alone, with no AppComponent
   * input.
   */
  private Provider<MineApiBundle16.RecordListView> callbacksProvider;

  /**
   * Memoized presenter read by both injectActivity and injectFragment; DoubleCheck makes every
   * get() on this component return the same RecordListPresenter.
   */
  private Provider<RecordListPresenter> presenterProvider;

  private Provider<ServiceContainer> apiServiceProvider;

  /**
   * This and appPreferencesProvider both yield AppPreferences but through different getters
   * (getDataManager2 versus getAppPreferences); DetailPresenterFactory receives this one and
   * RecordListPresenterFactory the other, so they must not be swapped.
   */
  private Provider<AppPreferences> dataManager2Provider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Navigator> appConfigProvider;

  /**
   * Private so that instances only come from Builder.build, after both inputs have been checked as
   * non-null.
   */
  private UpperAndLowerComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories receive the current field values, so every provider has to be assigned before the
   * line that passes it; for example, moving the detailModelProvider assignment above the four
   * adapters would feed nulls into DetailPresenterFactory.
   */
  private void initialize(final Builder builder) {
    // Adapters are not memoized; each get() asks AppComponent again, so any sharing of these
    // objects depends on AppComponent.
    this.apiServiceProvider = new ApiServiceProvider(builder.component);
    this.dataManager2Provider = new DataManager2Provider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.detailModelProvider = DoubleCheck.provider(DetailPresenterFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));
    this.requestsProvider = DoubleCheck.provider(LoggerWithProviderFactory.create(builder.module, detailModelProvider));
    this.callbacksProvider = DoubleCheck.provider(LoggerFactory.create(builder.module));
    this.dataManagerProvider = new DataManagerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.appConfigProvider = new AppConfigProvider(builder.component);
    // Assigned last since it depends on both module-derived memoized providers plus four adapters;
    // applicationProvider is the same adapter used by detailModelProvider.
    this.presenterProvider = DoubleCheck.provider(RecordListPresenterFactory.create(requestsProvider, callbacksProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
  }

  /**
   * The first inject of either kind resolves the memoized chain; later injections, activity or
   * fragment, reuse the cached presenter.
   */
  @Override
  public void inject(UpperAndLowerActivity activity) {
    injectActivity(activity);
  }

  @Override
  public void inject(UpperAndLowerFragment fragment) {
    injectFragment(fragment);
  }

  private UpperAndLowerActivity injectActivity(UpperAndLowerActivity instance) {
    ActivityViewModelInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Uses FragmentInjector rather than ActivityViewModelInjector, but passes the very same memoized
   * presenter as injectActivity does.
   */
  private UpperAndLowerFragment injectFragment(UpperAndLowerFragment instance) {
    FragmentInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Mutable holder for the two required inputs; calling a setter again replaces the value, and
   * each build() yields an independent component with its own memoized objects.
   */
  public static final class Builder {
    private LoggerModule module;

    private AppComponent component;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither input set the IllegalStateException names
     * LoggerModule rather than AppComponent.
     */
    public UpperAndLowerComponent build() {
      if (module == null) {
        throw new IllegalStateException(LoggerModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UpperAndLowerComponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException on null at once, so a null module is caught here
     * rather than in build().
     */
    public Builder setModule(LoggerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Forwards each get() to AppComponent.getAppConfig and throws NullPointerException with the
   * given message if that returns null; the other six adapter classes here repeat this shape with
   * their own getter.
   */
  static class AppConfigProvider implements Provider<Navigator> {
    private final AppComponent component;

    AppConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(component.getAppConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DataManagerProvider implements Provider<DataManager> {
    private final AppComponent component;

    DataManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(component.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Declared as Provider<AppPreferences> while calling getDataManager2; it supplies
   * DetailPresenterFactory and is distinct from AppPreferencesProvider.
   */
  static class DataManager2Provider implements Provider<AppPreferences> {
    private final AppComponent component;

    DataManager2Provider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.getDataManager2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApiServiceProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ApiServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return Preconditions.checkNotNull(component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
