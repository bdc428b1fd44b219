/*
 * Gives NoticeListActivity a TokenPresenter assembled from a NoticeListModule and objects exposed
 * by an AppComponent. Callers obtain a Builder, set the module and app component, call build(),
 * and then inject the activity. initialize connects seven adapters over the app component to a
 * cached NoticeListModel. The module turns that into a StringQueryContract.Presenter and supplies
 * a StringQueryContract.View2. A cached TokenPresenter joins those two with DataRepository,
 * Application, AccountManager and Navigator. The caches belong to the component instance, so the
 * presenter is shared among activities injected by the same instance only.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.NoticeListActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class NoticeListComponent implements NoticeListSubcomponent {
  private  Provider<ServiceContainer> serviceContainerProvider;

  private  Provider<AppPreferences> appPreferencesProvider;

  private  Provider<Gson> gsonProvider;

  private  Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped, so a single NoticeListModel is created on first demand and reused.
   */
  private  Provider<NoticeListModel> factory;

  /**
   * The module's StringQueryContract.Presenter, built from the factory field and cached.
   */
  private  Provider<StringQueryContract.Presenter> presenterProvider;

  private  Provider<StringQueryContract.View2> modelProvider;

  private  Provider<DataRepository> dataRepositoryProvider;

  private  Provider<AccountManager> accountManagerProvider;

  private  Provider<Navigator> navigatorProvider;

  /**
   * Cached TokenPresenter handed to every activity this component injects.
   */
  private  Provider<TokenPresenter> injectorProvider;

  /**
   * Reached only through Builder.build(), so initialize never sees a null module or component.
   */
  private NoticeListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives the provider fields as they stand; an input
   * not yet assigned would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceContainerProvider = new ServiceContainerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.factory = DoubleCheck.provider(NoticeListModelFactory.create(
        serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    this.presenterProvider = DoubleCheck.provider(NoticeListModuleModelFactory.create(builder.module, factory));
    this.modelProvider = DoubleCheck.provider(NoticeListModuleViewFactory.create(builder.module));
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.component);
    this.accountManagerProvider = new AccountManagerProvider(builder.component);
    this.navigatorProvider = new NavigatorProvider(builder.component);
    // DoubleCheck defers the TokenPresenter factory until the first get() and stores the instance
    // it returns.
    this.injectorProvider = DoubleCheck.provider(TokenPresenterFactory.create(presenterProvider, modelProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(NoticeListActivity activity) {
    injectActivity(activity);
  }

  private NoticeListActivity injectActivity(NoticeListActivity instance) {
    // The first call creates the TokenPresenter; every later call returns the cached one.
    ActivityInjector.injectPresenter(instance, injectorProvider.get());
    return instance;
  }


  /** Builder for {@link NoticeListComponent}. */
  public static final class Builder {
    private NoticeListModule module;

    private AppComponent component;

    private Builder() {}

    /**
    * Construct and return a new {@link NoticeListSubcomponent} instance.
    */
    public NoticeListSubcomponent build() {
      // The module is checked before the component, so the message names NoticeListModule when
      // both are missing.
      if (this.module == null) {
        throw new IllegalStateException(
            NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (this.component == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NoticeListComponent(this);
    }

    /**
     * A null module fails at once with NullPointerException; the last value set wins.
     */
    public Builder setModule(NoticeListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }


  /**
   * Forwards each get() to AppComponent.serviceContainer(), keeping nothing between calls.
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
      // A null return becomes a NullPointerException with this message instead of reaching the
      // model factory.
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
   * This adapter and the AccountManager and Navigator ones below feed only TokenPresenterFactory,
   * not the model factory.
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

    /**
     * Like the other adapters, this asks the app component on every get(), so each call returns
     * whatever navigator() gives at that moment.
     */
    public Navigator provide() {
      return Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
