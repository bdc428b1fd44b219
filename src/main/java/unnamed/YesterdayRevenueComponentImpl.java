/*
 * Builds the object graph for YesterdayRevenueActivity out of a DeviceModule and an AppComponent,
 * and hands the resulting ItemListPresenter to the activity. Builder gathers the two inputs, and
 * build fails fast if either is missing, before the private constructor runs initialize once.
 * initialize wraps seven AppComponent getters in adapter providers, then builds four
 * DoubleCheck-memoized providers on top of them, ending with presenterProvider. inject reads only
 * presenterProvider, and DoubleCheck keeps each memoized value unbuilt until its first get() and
 * then reuses it for the life of this component instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.YesterdayRevenueActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class YesterdayRevenueComponentImpl implements YesterdayRevenueComponent {
  /**
   * Memoized ListPresenter created by ListPresenterFactory from four of the adapters; within this
   * class only requestsProvider consumes it.
   */
  private Provider<ListPresenter> listPresenterProvider;

  /**
   * Memoized ItemListModel built by DeviceWithProviderFactory from the module and
   * listPresenterProvider; it is the model input of the presenter factory.
   */
  private Provider<MineApiBundle17.ItemListModel> requestsProvider;

  /**
   * Memoized ItemListView that DeviceFactory takes from the module alone, without any AppComponent
   * input.
   */
  private Provider<MineApiBundle17.ItemListView> callbacksProvider;

  /**
   * Memoized presenter passed to the activity; repeated inject calls on the same component
   * instance all get one ItemListPresenter.
   */
  private Provider<ItemListPresenter> presenterProvider;

  private Provider<ServiceContainer> apiServiceProvider;

  /**
   * This and appPreferencesProvider both produce AppPreferences through different getters
   * (getDataManager2 versus getAppPreferences); ListPresenterFactory takes this one and
   * ItemListPresenterFactory the other, so exchanging them changes which instance each receives.
   */
  private Provider<AppPreferences> dataManager2Provider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Navigator> appConfigProvider;

  /**
   * Private so that instances only come from Builder.build, which has already verified both
   * inputs.
   */
  private YesterdayRevenueComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the field values at the moment it is created, so providers must be
   * assigned before any line that passes them; placing the listPresenterProvider assignment ahead
   * of the adapters would pass nulls into ListPresenterFactory.
   */
  private void initialize(final Builder builder) {
    // These adapters are not memoized: every get() calls AppComponent again, leaving the sharing
    // of those objects up to AppComponent.
    this.apiServiceProvider = new ApiServiceProvider(builder.component);
    this.dataManager2Provider = new DataManager2Provider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.listPresenterProvider = DoubleCheck.provider(ListPresenterFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));
    this.requestsProvider = DoubleCheck.provider(DeviceWithProviderFactory.create(builder.module, listPresenterProvider));
    this.callbacksProvider = DoubleCheck.provider(DeviceFactory.create(builder.module));
    this.dataManagerProvider = new DataManagerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.appConfigProvider = new AppConfigProvider(builder.component);
    // Comes last because it depends on both module-derived memoized providers and four adapters;
    // applicationProvider is the same adapter given to listPresenterProvider.
    this.presenterProvider = DoubleCheck.provider(ItemListPresenterFactory.create(requestsProvider, callbacksProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
  }

  /**
   * The first call resolves the memoized chain via presenterProvider.get(); later calls on this
   * component reuse the cached presenter.
   */
  @Override
  public void inject(YesterdayRevenueActivity activity) {
    injectActivity(activity);
  }

  private YesterdayRevenueActivity injectActivity(YesterdayRevenueActivity instance) {
    ActivityViewModelInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Mutable holder for the two required inputs; setters may replace an earlier value, and each
   * build() returns a new component that shares no memoized objects with earlier ones.
   */
  public static final class Builder {
    private DeviceModule module;

    private AppComponent component;

    private Builder() {
    }

    /**
     * The module is checked before the component, so with neither set the IllegalStateException
     * names DeviceModule.
     */
    public YesterdayRevenueComponent build() {
      if (module == null) {
        throw new IllegalStateException(DeviceModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new YesterdayRevenueComponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException immediately on null, so a null module fails at this
     * call rather than in build().
     */
    public Builder setModule(DeviceModule module) {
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
   * given message if that returns null; the six adapter classes that follow use the same shape
   * with their own getter.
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
   * Typed Provider<AppPreferences> although it calls getDataManager2; it feeds
   * ListPresenterFactory and is separate from AppPreferencesProvider.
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
