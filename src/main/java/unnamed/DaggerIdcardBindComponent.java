/*
 * Gives IdcardBindActivity one KeyPresenter per component instance. App-wide dependencies are read
 * through adapters that ask the AppComponent on each call, while FilterSource, the model, the view
 * and KeyPresenter are wrapped in DoubleCheck, so each is created once and then reused. Because
 * the constructor is private, a Builder holding both FilterModule and AppComponent is the only way
 * to get an instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.IdcardBindActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Wires IdcardBindActivity: adapters over the AppComponent feed FilterSource, which FilterModule
 * exposes as the model; with the view from the module they build the KeyPresenter the activity
 * receives.
 */
public final class DaggerIdcardBindComponent implements IdcardBindActivityInjector2 {
  /**
   * Uncached adapters; each call goes back to the AppComponent.
   */
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached: the first FilterSource built is reused by the model binding for this component's
   * lifetime.
   */
  private Provider<FilterSource> sourceProvider;

  /**
   * Model and view bindings from FilterModule, both cached so KeyPresenter's inputs stay fixed.
   */
  private Provider<FilterHolder.FilterModel> modelProvider;

  private Provider<FilterHolder.FilterView> viewProvider;

  /**
   * Three further app-wide adapters, passed straight to KeyPresenterFactory.
   */
  private Provider<DataRepository> repositoryProvider;

  private Provider<AccountManager> preferencesProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Cached, so repeated inject() calls on one component share one KeyPresenter.
   */
  private Provider<KeyPresenter> presenterProvider;

  private DaggerIdcardBindComponent(Builder builder) {
    // DoubleCheck defers each wrapped factory's get() until inject() first asks for the presenter.
    initialize(builder);
  }

  /**
   * Fresh builder with neither input set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factories that take it.
   */
  private void initialize(final Builder builder) {
    // These four feed FilterSourceFactory in the order its create() takes them.
    this.serviceContainerProvider = new ServiceContainerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.sourceProvider = DoubleCheck.provider(FilterSourceFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    // FilterModule turns the cached FilterSource provider into the FilterModel binding.
    this.modelProvider = DoubleCheck.provider(FilterProvidesFactory.create(builder.module, sourceProvider));
    this.viewProvider = DoubleCheck.provider(FilterBundleFactory.create(builder.module));
    this.repositoryProvider = new DataRepositoryProvider(builder.component);
    this.preferencesProvider = new AccountManagerProvider(builder.component);
    this.navigatorProvider = new NavigatorProvider(builder.component);
    // Argument order must follow KeyPresenterFactory.create. applicationProvider is shared with
    // the FilterSource factory above, and both modelProvider and viewProvider come from the same
    // FilterModule.
    this.presenterProvider = DoubleCheck.provider(KeyPresenterFactory.create(modelProvider, viewProvider, repositoryProvider, applicationProvider, preferencesProvider, navigatorProvider));
  }

  @Override
  public void inject(IdcardBindActivity activity) {
    injectIdcardBindActivity(activity);
  }

  private IdcardBindActivity injectIdcardBindActivity(IdcardBindActivity instance) {
    // Stores the presenter on the activity; the first call here also builds the whole chain, from
    // FilterSource through KeyPresenter.
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both fields must be set before build(). The setters reject null with NullPointerException, and
   * build() reports a missing one with IllegalStateException naming the class.
   */
  public static final class Builder {
    private FilterModule module;

    private AppComponent component;

    private Builder() {
    }

    public IdcardBindActivityInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(FilterModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads the builder's values only inside initialize(), so setting them
      // again on this builder afterwards does not change it.
      return new DaggerIdcardBindComponent(this);
    }

    public Builder filterModule(FilterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Asks the AppComponent on every get() and refuses a null answer; the classes below do the same
   * for their own types.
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

  /**
   * Last of the adapters; KeyPresenter takes it as its sixth input.
   */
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
