/*
 * Implements WebSubcomponent by putting a WebDownloadPresenter and a Navigator into WebActivity. A
 * Builder gathers a WebModule and an AppComponent, and build() throws if either one is missing.
 * initialize first wires AppComponent adapter providers into a memoized WebRepository, then the
 * module's ResponseBodyContract model and view, then the presenter. It also keeps the AppComponent
 * itself. injectMembers sets the presenter first and then a navigator read directly from that
 * AppComponent.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.WebActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class WebComponentImpl implements WebSubcomponent {
  // Calls serviceContainer() on every get(); it is the first input to the WebRepository factory.
  private Provider<ServiceContainer> apiServiceProvider;

  // Calls appPreferences() each time; it is the second input to the repository factory.
  private Provider<AppPreferences> localStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Memoized WebRepository from WebRepositoryModule_ProvideWebRepositoryFactory, built from the
  // four AppComponent adapters above.
  private Provider<WebRepository> repositoryProvider;

  // Holds the ResponseBodyContract.Presenter that the module builds from the repository; the
  // presenter factory takes it first.
  private Provider<ResponseBodyContract.Presenter> modelProvider;

  // Holds the ResponseBodyContract.View2 from the module; the presenter factory takes it second.
  private Provider<ResponseBodyContract.View2> viewProvider;

  // Reads dataRepository() each time; the presenter factory takes it as its third input.
  private Provider<DataRepository> resourceProvider;

  // Yields AppComponent's AccountManager; it fills the presenter factory's router slot.
  private Provider<AccountManager> routerProvider;

  private Provider<Navigator> navigatorProvider;

  // Memoized, so every inject through this component gets the same WebDownloadPresenter.
  private Provider<WebDownloadPresenter> presenterProvider;

  // Kept so injectMembers can call appComponent.navigator() outside the provider chain.
  private AppComponent appComponent;

  // Private, so only Builder.build() can construct this, after checking that both inputs are set.
  private WebComponentImpl(Builder builder) {

    initialize(builder);
  }

  // Usage: builder().module(m).appComponent(c).build().
  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before any factory that takes it. The factories keep references to
  // these fields, so reordering them would pass null into a factory.
  private void initialize(final Builder builder) {
    this.apiServiceProvider =
        new ApiServiceProvider(builder.appComponent);
    this.localStoreProvider =
        new LocalStoreProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    this.repositoryProvider =
        DoubleCheck.provider(WebRepositoryModule_ProvideWebRepositoryFactory.create(
            apiServiceProvider, localStoreProvider, gsonProvider, applicationProvider));
    // Combines builder.module with the memoized repository, so the model wraps this component's
    // one WebRepository.
    this.modelProvider =
        DoubleCheck.provider(WebModulePresenterFactory.create(builder.module, repositoryProvider));
    // The view is built from the module alone.
    this.viewProvider = DoubleCheck.provider(WebModuleViewFactory.create(builder.module));
    this.resourceProvider =
        new ResourceProvider(builder.appComponent);
    this.routerProvider =
        new RouterProvider(builder.appComponent);
    this.navigatorProvider =
        new NavigatorProvider(builder.appComponent);
    // Nothing is resolved yet: DoubleCheck runs this factory on the first get(), and only then are
    // the six inputs read.
    this.presenterProvider =
        DoubleCheck.provider(WebDownloadPresenterFactory.create(modelProvider,
            viewProvider,
            resourceProvider,
            applicationProvider,
            routerProvider,
            navigatorProvider));
    // Assigned last. injectMembers can run only after the constructor returns, so this field is
    // set by then, and build() has already rejected a null.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(WebActivity activity) {
    injectMembers(activity);
  }

  // On the first inject, navigator() can be called twice: once inside the presenter's construction
  // through navigatorProvider, and once below.
  private WebActivity injectMembers(WebActivity instance) {
    // The presenter is set first. If navigator() then returns null, the NullPointerException is
    // thrown after the activity already holds its presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The navigator is fetched from appComponent.navigator() at each injection, not through
    // navigatorProvider, with the same null check the providers use.
    WebActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNull(appComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Collects the two required inputs. The setters reject null at once, and build() rejects any
  // input that is still unset.
  public static final class Builder {
    private WebModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().module(m).build() without appComponent(...) throws IllegalStateException
     * with AppComponent's canonical name followed by " must be set".
     */
    public WebSubcomponent build() {
      if (module == null) {
        throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WebComponentImpl(this);
    }

    /**
     * A second call overwrites the first; a null throws NullPointerException here rather than
     * later.
     */
    public Builder module(WebModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rules as module(...): it replaces an earlier value and throws on null.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Not cached: each get() calls AppComponent again and throws NullPointerException with the shown
  // message on a null result. The adapters below follow the same pattern.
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

  // Returns appComponent.appPreferences() for the repository factory.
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

  // Passes through AppComponent's Gson as the repository factory's third input.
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

  // Supplies the Application that both the repository factory and the presenter factory receive.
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

  // Unlike the search-record component, this reads dataRepository() and not dataManager().
  static class ResourceProvider implements Provider<DataRepository> {
    private final AppComponent component;

    ResourceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(component.dataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Reads accountManager() and not appPreferences() for the router role.
  static class RouterProvider implements Provider<AccountManager> {
    private final AppComponent component;

    RouterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds the presenter factory; injectMembers fetches its navigator separately.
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
