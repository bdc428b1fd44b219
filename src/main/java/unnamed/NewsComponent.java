/*
 * Injects one shared AuthPresenter into both NewsFragment and NewsActivity, built from a
 * NewsModule and an AppComponent. A caller sets both inputs on the builder, calls build(), and may
 * then call either inject overload. initialize routes seven non-caching adapters over the app
 * component into a cached NewsModel. The module turns that into a ContractAB2.Presenter and
 * supplies a ContractAB2.View2. A cached AuthPresenter combines those with four app component
 * objects. Both inject paths read the same injectorProvider, so a fragment and an activity
 * injected by one component instance receive the same presenter.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.NewsActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.NewsFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class NewsComponent implements NewsSubcomponent {
  private  Provider<ServiceContainer> serviceContainerProvider;

  private  Provider<AppPreferences> appPreferencesProvider;

  private  Provider<Gson> gsonProvider;

  private  Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped: the first get() creates the NewsModel, and later calls reuse it.
   */
  private  Provider<NewsModel> factory;

  /**
   * The module's ContractAB2.Presenter, made from the factory field and cached.
   */
  private  Provider<ContractAB2.Presenter> presenterProvider;

  private  Provider<ContractAB2.View2> modelProvider;

  private  Provider<DataRepository> dataRepositoryProvider;

  private  Provider<AccountManager> accountManagerProvider;

  private  Provider<Navigator> navigatorProvider;

  /**
   * One cached AuthPresenter serves both the fragment and the activity injection paths.
   */
  private  Provider<AuthPresenter> injectorProvider;

  /**
   * Private, so construction only happens after Builder.build() has confirmed both inputs.
   */
  private NewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Provider fields are assigned before the lines that pass them on; each create call captures the
   * field value at that moment, so a later assignment would reach the factory as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceContainerProvider = new ServiceContainerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.factory = DoubleCheck.provider(NewsModelFactory.create(
        serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    this.presenterProvider = DoubleCheck.provider(NewsModuleModelFactory.create(builder.module, factory));
    this.modelProvider = DoubleCheck.provider(NewsModuleViewFactory.create(builder.module));
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.component);
    this.accountManagerProvider = new AccountManagerProvider(builder.component);
    this.navigatorProvider = new NavigatorProvider(builder.component);
    // DoubleCheck postpones the AuthPresenter factory until the first request, then keeps that
    // instance.
    this.injectorProvider = DoubleCheck.provider(AuthPresenterFactory.create(presenterProvider, modelProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(NewsFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(NewsActivity activity) {
    injectActivity(activity);
  }

  private NewsFragment injectFragment(NewsFragment instance) {
    // Uses the fragment-side injector. If the activity was injected earlier by this component,
    // this is the same presenter object.
    FragmentInjector.injectPresenter(instance, injectorProvider.get());
    return instance;
  }

  private NewsActivity injectActivity(NewsActivity instance) {
    // Uses the activity-side injector with the same cached presenter the fragment path uses.
    ActivityInjector.injectPresenter(instance, injectorProvider.get());
    return instance;
  }


  /** Builder for {@link NewsComponent}. */
  public static final class Builder {
    private NewsModule module;

    private AppComponent component;

    private Builder() {}

    /**
    * Construct and return a new {@link NewsSubcomponent} instance.
    */
    public NewsSubcomponent build() {
      // The module is checked first, so with neither input set the message names NewsModule.
      if (this.module == null) {
        throw new IllegalStateException(
            NewsModule.class.getCanonicalName() + " must be set");
      }
      if (this.component == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NewsComponent(this);
    }

    /**
     * A null module fails at once with NullPointerException; calling again replaces the earlier
     * one.
     */
    public Builder setModule(NewsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }


  /**
   * Asks AppComponent.serviceContainer() afresh on every get(), with no caching.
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
      // A null from the app component is reported as a NullPointerException with this message.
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
   * This adapter and the next two feed only AuthPresenterFactory; Application feeds both the model
   * and presenter factories.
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
