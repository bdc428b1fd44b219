/*
 * Implements SearchRecordSubcomponent by building a graph of javax.inject Providers that ends in a
 * SearchHistoryPresenter for SearchRecordActivity. A Builder collects a SearchRecordModule and an
 * AppComponent, and build() throws if either one is unset. The private constructor then runs
 * initialize once, before any inject call can happen. The small nested providers call an
 * AppComponent provision method on every get(). The repository, the module's model and view, and
 * the presenter are wrapped with DoubleCheck.provider, so each is created once per component
 * instance. inject reads the presenter and hands it to BaseActivity_MembersInjector.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.SearchRecordActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SearchRecordComponentImpl implements SearchRecordSubcomponent {
  // Calls serviceContainer() each time; it is the first of four inputs to the repository factory.
  private Provider<ServiceContainer> apiServiceProvider;

  // Calls appPreferences() each time; it is the repository factory's second input.
  private Provider<AppPreferences> localStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Memoized TokenRequestPresenter built from the four AppComponent-backed providers above; the
  // module's model factory receives it.
  private Provider<TokenRequestPresenter> repositoryProvider;

  // Supplies the ListContract.Presenter that the module builds from the repository; the presenter
  // factory takes it as its first argument.
  private Provider<ListContract.Presenter> modelProvider;

  // Supplies the ListContract.View2 that the module builds; the presenter factory takes it as its
  // second argument.
  private Provider<ListContract.View2> viewProvider;

  // Calls dataManager() each time; it is the presenter factory's third input.
  private Provider<DataManager> resourceProvider;

  // Reads AppPreferences through appPreferences(), the same provision method that
  // localStoreProvider uses.
  private Provider<AppPreferences> routerProvider;

  private Provider<Navigator> navigatorProvider;

  // Top of the graph; every inject through this component receives its single memoized instance.
  private Provider<SearchHistoryPresenter> presenterProvider;

  // Private, so instances come only from Builder.build(), which has already checked both inputs
  // for null.
  private SearchRecordComponentImpl(Builder builder) {

    initialize(builder);
  }

  // Entry point: set module and appComponent on the returned Builder, then call build().
  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: factories receive the provider fields themselves, not values. Each field
  // must be assigned before it is passed on; moving presenterProvider above modelProvider would
  // hand the factory a null field.
  private void initialize(final Builder builder) {
    this.apiServiceProvider =
        new ApiServiceProvider(builder.appComponent);
    this.localStoreProvider =
        new LocalStoreProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // The repository, model, view and presenter providers are wrapped by DoubleCheck.of. The
    // AppComponent-backed ones are not.
    this.repositoryProvider =
        DoubleCheck.provider(TokenRequestPresenter_Factory.create(
            apiServiceProvider, localStoreProvider, gsonProvider, applicationProvider));
    // Takes builder.module and the already memoized repository provider, so the model is built
    // around this component's single TokenRequestPresenter.
    this.modelProvider =
        DoubleCheck.provider(SearchRecordModulePresenterFactory.create(builder.module, repositoryProvider));
    // The view factory depends only on the module, not on AppComponent.
    this.viewProvider = DoubleCheck.provider(SearchRecordModuleViewFactory.create(builder.module));
    // The three adapters below are created here but first called only when the presenter is built.
    this.resourceProvider =
        new ResourceProvider(builder.appComponent);
    this.routerProvider =
        new RouterProvider(builder.appComponent);
    this.navigatorProvider =
        new NavigatorProvider(builder.appComponent);
    // DoubleCheck calls this factory on the first get(). Only then are the resource, router and
    // navigator lookups made against AppComponent.
    this.presenterProvider =
        DoubleCheck.provider(SearchHistoryPresenterFactory.create(modelProvider,
            viewProvider,
            resourceProvider,
            applicationProvider,
            routerProvider,
            navigatorProvider));
  }

  // Delegates to injectMembers and ignores the instance it returns.
  @Override
  public void inject(SearchRecordActivity activity) {
    injectMembers(activity);
  }

  // The first call here builds the whole memoized chain: repository, then model and view, then
  // presenter. Later calls, even for another activity, reuse that same presenter.
  private SearchRecordActivity injectMembers(SearchRecordActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Holds the two required inputs. The setters reject null at once, and build() rejects an input
  // that was never set.
  public static final class Builder {
    /**
     * Stays null until module(...) is called, which build() checks.
     */
    private SearchRecordModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().appComponent(c).build() without module(...) throws IllegalStateException
     * with SearchRecordModule's canonical name followed by " must be set".
     */
    public SearchRecordSubcomponent build() {
      if (module == null) {
        throw new IllegalStateException(SearchRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchRecordComponentImpl(this);
    }

    /**
     * Calling it again replaces the earlier value; a null argument throws NullPointerException
     * here rather than at build().
     */
    public Builder module(SearchRecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rules as module(...): it replaces any earlier value and throws on null.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Not cached: each get() calls AppComponent again and throws NullPointerException with the given
  // message if the result is null. The other adapters below follow the same pattern.
  static class ApiServiceProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ApiServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      return Preconditions.checkNotNull(component.serviceContainer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Returns appComponent.appPreferences(), the same call RouterProvider makes.
  static class LocalStoreProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    LocalStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the Gson instance the repository factory receives as its third input.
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

  // Application is used twice: by the repository factory and by the presenter factory.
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

  // Supplies the DataManager from dataManager() that the presenter factory receives as its
  // resource input.
  static class ResourceProvider implements Provider<DataManager> {
    private final AppComponent component;

    ResourceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Returns AppPreferences from appPreferences() under the router role in the presenter factory.
  static class RouterProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    RouterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Navigator source for the presenter factory; a null from navigator() fails fast here like the
  // others.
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
