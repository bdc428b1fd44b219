/*
 * Builds the presenter for FeedbackActivity from an AppComponent and a LayoutModule. The Builder
 * demands both inputs before building, and the private constructor then calls initialize once.
 * initialize wires eleven provider fields in dependency order: seven nested classes read services
 * straight from the AppComponent, and four providers are memoized with DoubleCheck. inject takes a
 * FormPresenter from the last provider and hands it, with the activity, to ActivityInjector, so
 * one component instance gives every activity the same presenter object.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.FeedbackActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class FeedbackComponent implements FeedbackActivityInjector2 {
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<LayoutSource> presenterProvider;

  /**
   * Yields the LayoutHolder.LayoutModel made from the module and the LayoutSource provider.
   */
  private Provider<LayoutHolder.LayoutModel> firstFactoryProvider;

  private Provider<LayoutHolder.LayoutView> secondFactoryProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Source of the FormPresenter handed to each injected activity.
   */
  private Provider<FormPresenter> injectorProvider;

  /**
   * Only Builder.build reaches this, so initialize never receives a null module or component.
   */
  private FeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the field values as they stand, so a provider must be assigned
   * before any line that passes it on. Swapping the presenterProvider and firstFactoryProvider
   * assignments would pass null into LayoutProvidesFactory.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This provider and the next three cache nothing, so each get() asks the AppComponent again.
    this.serviceContainerProvider = new ServiceContainerProvider(builder.component);

    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);

    this.gsonProvider = new GsonProvider(builder.component);

    this.applicationProvider = new ApplicationProvider(builder.component);

    // Wrapped in DoubleCheck, unlike the four above. Only firstFactoryProvider uses it.
    this.presenterProvider =
        DoubleCheck.provider(
            LayoutSourceFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

    // Memoized: built on the first get(), then the same model is returned.
    this.firstFactoryProvider =
        DoubleCheck.provider(LayoutProvidesFactory.create(builder.module, presenterProvider));

    this.secondFactoryProvider =
        DoubleCheck.provider(LayoutBundleFactory.create(builder.module));

    // These three uncached wrappers over the AppComponent are needed only by injectorProvider
    // below.
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.component);

    this.accountManagerProvider = new AccountManagerProvider(builder.component);

    this.navigatorProvider = new NavigatorProvider(builder.component);

    // Assigned last because its factory takes six of the fields above; applicationProvider also
    // feeds the LayoutSource factory.
    this.injectorProvider =
        DoubleCheck.provider(
            FormPresenterFactory.create(firstFactoryProvider, secondFactoryProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(FeedbackActivity activity) {
    // The activity returned by injectActivity is discarded; only the side effect matters.
    injectActivity(activity);
  }

  /**
   * The first call creates the memoized presenter and later calls reuse it; the activity passed in
   * is returned unchanged as the same reference.
   */
  private FeedbackActivity injectActivity(FeedbackActivity activity) {
    ActivityInjector.injectPresenter(activity, injectorProvider.get());
    return activity;
  }

  /**
   * Holds the two required inputs; instances come only from builder(), as its constructor is
   * private.
   */
  public static final class Builder {
    private LayoutModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * The module is checked first, so with both missing the message names LayoutModule. Example:
     * builder().setComponent(app).build() throws IllegalStateException with LayoutModule's
     * canonical name followed by " must be set".
     */
    public FeedbackActivityInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(LayoutModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedbackComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, not at build; calling again replaces
     * the earlier module.
     */
    public Builder setModule(LayoutModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rule as setModule; returning this lets calls chain.
     */
    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's serviceContainer() to the Provider interface; the component is
   * captured once and consulted on every get().
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ServiceContainerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return provideServiceContainer();
    }

    public ServiceContainer provideServiceContainer() {
      // A null from the AppComponent becomes a NullPointerException with this message, keeping
      // null out of the factories.
      return Preconditions.checkNotNull(component.serviceContainer(), "Cannot return null from a non-@Nullable component method");
    }}

  /**
   * Same adapter shape as ServiceContainerProvider, reading appPreferences().
   */
  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return provideAppPreferences();
    }

    public AppPreferences provideAppPreferences() {
      return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }}

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }}

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }}

  /**
   * Same adapter shape, reading dataRepository(); each call goes back to the AppComponent.
   */
  static class DataRepositoryProvider implements Provider<DataRepository> {
    private final AppComponent component;

    DataRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return provideDataRepository();
    }

    public DataRepository provideDataRepository() {
      return Preconditions.checkNotNull(component.dataRepository(), "Cannot return null from a non-@Nullable component method");
    }}

  static class AccountManagerProvider implements Provider<AccountManager> {
    private final AppComponent component;

    AccountManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return provideAccountManager();
    }

    public AccountManager provideAccountManager() {
      return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }}

  static class NavigatorProvider implements Provider<Navigator> {
    private final AppComponent component;

    NavigatorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return provideNavigator();
    }

    public Navigator provideNavigator() {
      return Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method");
    }}
}
