/*
 * Builds one object graph and injects its AttentionPresenter2 into IssueOnePageFragment.
 * initialize wires it once: plain providers fetch ServiceContainer, AppPreferences, Gson,
 * Application, DataRepository, AccountManager and Navigator from the AppComponent, and memoised
 * providers build a RequestPresenterA from the first four, the OrderModel from the module and that
 * instance, the OrderView from the module, and the presenter from the model, view, DataRepository,
 * Application, AccountManager and Navigator. Every fragment injected by one component gets the
 * same presenter. build needs both the module and the AppComponent.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueOnePageFragment;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class IssueOnePageComponentImpl implements IssueOnePageFragmentComponent {
  private Provider<ServiceContainer> apiService;

  private Provider<AppPreferences> appPreferences;

  private Provider<Gson> jsonParser;

  private Provider<Application> appContext;

  private Provider<RequestPresenterA> repository;

  /**
   * Supplies the OrderModel, the first input of the presenter factory.
   */
  private Provider<OrderContract3.OrderModel> presenterProvider;

  private Provider<OrderContract3.OrderView> view;

  /**
   * Supplies the DataRepository passed third to the presenter factory.
   */
  private Provider<DataRepository> eventBus;

  private Provider<AccountManager> resourceProvider;

  private Provider<Navigator> appHelper;

  private Provider<AttentionPresenter2> presenter;

  private IssueOnePageComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Plain forwarding provider; each get calls the AppComponent again.
    this.apiService = new ApiServiceProvider(builder.component);

    this.appPreferences = new AppPreferencesProvider(builder.component);
    this.jsonParser = new JsonParserProvider(builder.component);
    this.appContext = new AppContextProvider(builder.component);
    // DoubleCheck memoises, so one RequestPresenterA is built on first use and reused by this
    // component.
    this.repository =
        DoubleCheck.provider(
            RequestPresenterAFactory.create(apiService, appPreferences, jsonParser, appContext));
    // Built from the module and the memoised instance above.
    this.presenterProvider =
        DoubleCheck.provider(
            PresenterModuleCProvidesFactory.create(builder.module, repository));
    this.view = DoubleCheck.provider(ViewModuleCProvidesFactory.create(builder.module));
    this.eventBus = new EventBusProvider(builder.component);
    this.resourceProvider = new ResourceProviderFactory(builder.component);
    this.appHelper = new AppHelperProvider(builder.component);
    // Last in order because the factory captures the provider fields as they stand here.
    this.presenter =
        DoubleCheck.provider(
            AttentionPresenterFactory2.create(
                presenterProvider, view, eventBus, appContext, resourceProvider, appHelper));
  }

  @Override
  public void injectIssueOnePageFragment(IssueOnePageFragment issueOnePageFragment) {
    injectIssueOnePageFragment2(issueOnePageFragment);
  }

  private IssueOnePageFragment injectIssueOnePageFragment2(IssueOnePageFragment instance) {
    // The memoised presenter is shared by every fragment this component injects.
    FragmentInjector.inject(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private PresenterModuleC module;

    private AppComponent component;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type; the module is checked before the
     * AppComponent.
     */
    public IssueOnePageFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            PresenterModuleC.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new IssueOnePageComponentImpl(this);
    }

    public Builder module(PresenterModuleC module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each nested provider forwards one AppComponent method and throws NullPointerException with the
   * message if it returns null.
   */
  static class ApiServiceProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ApiServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return Preconditions.checkNotNull(
          component.serviceContainer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          component.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Gson to the RequestPresenterA factory.
   */
  static class JsonParserProvider implements Provider<Gson> {
    private final AppComponent component;

    JsonParserProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppContextProvider implements Provider<Application> {
    private final AppComponent component;

    AppContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class EventBusProvider implements Provider<DataRepository> {
    private final AppComponent component;

    EventBusProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(
          component.dataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AccountManager to the presenter factory.
   */
  static class ResourceProviderFactory implements Provider<AccountManager> {
    private final AppComponent component;

    ResourceProviderFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppHelperProvider implements Provider<Navigator> {
    private final AppComponent component;

    AppHelperProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          component.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
