/*
 * Gives LeaseFrgmentFragment an EmptyPresenter assembled from a LeaseModule and shared objects
 * exposed by an AppComponent. A caller obtains a Builder, sets both inputs, calls build(), and
 * later passes the fragment to inject. During initialize, seven adapter providers read from the
 * app component, and four of them feed a cached LeaseModel. The module, handed that model's
 * provider, supplies a ContractStubs.Presenter and a ContractStubs.View2. A cached EmptyPresenter
 * is built from those two plus DataRepository, Application, AccountManager and Navigator. Caching
 * is per component instance, so separate builds yield separate presenters.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.LeaseFrgmentFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class LeaseFragmentComponent implements LeaseSubcomponent {
  private  Provider<ServiceContainer> serviceContainerProvider;

  private  Provider<AppPreferences> appPreferencesProvider;

  private  Provider<Gson> gsonProvider;

  private  Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped: the LeaseModel is created on the first get() and the same object is
   * returned afterwards.
   */
  private  Provider<LeaseModel> factory;

  /**
   * The module's ContractStubs.Presenter, produced from the factory field and cached like the
   * model.
   */
  private  Provider<ContractStubs.Presenter> presenterProvider;

  private  Provider<ContractStubs.View2> modelProvider;

  private  Provider<DataRepository> dataRepositoryProvider;

  private  Provider<AccountManager> accountManagerProvider;

  private  Provider<Navigator> navigatorProvider;

  /**
   * Cached EmptyPresenter shared by every fragment this component injects.
   */
  private  Provider<EmptyPresenter> injectorProvider;

  /**
   * Reachable only through Builder.build(), so both module and component are non-null by the time
   * initialize reads them.
   */
  private LeaseFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; each factory call receives the field values as
   * they stand, so moving a line above its inputs would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceContainerProvider = new ServiceContainerProvider(builder.component);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.factory = DoubleCheck.provider(LeaseModelFactory.create(
        serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    this.presenterProvider = DoubleCheck.provider(LeaseModuleModelFactory.create(builder.module, factory));
    this.modelProvider = DoubleCheck.provider(LeaseModuleViewFactory.create(builder.module));
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.component);
    this.accountManagerProvider = new AccountManagerProvider(builder.component);
    this.navigatorProvider = new NavigatorProvider(builder.component);
    // DoubleCheck delays the presenter factory until the first request, then caches the
    // EmptyPresenter.
    this.injectorProvider = DoubleCheck.provider(EmptyPresenterFactory.newInstance(presenterProvider, modelProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(LeaseFrgmentFragment fragment) {
    injectFragment(fragment);
  }

  private LeaseFrgmentFragment injectFragment(LeaseFrgmentFragment instance) {
    // The first call creates the EmptyPresenter; later calls hand every fragment the cached one.
    FragmentInjector.injectPresenter(instance, injectorProvider.get());
    return instance;
  }


  /** Builder for {@link LeaseFragmentComponent}. */
  public static final class Builder {
    private LeaseModule module;

    private AppComponent component;

    private Builder() {}

    /**
    * Construct and return a new {@link LeaseSubcomponent} instance.
    */
    public LeaseSubcomponent build() {
      // Checks the module before the component, so if both are missing the message names
      // LeaseModule.
      if (this.module == null) {
        throw new IllegalStateException(
            LeaseModule.class.getCanonicalName() + " must be set");
      }
      if (this.component == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LeaseFragmentComponent(this);
    }

    /**
     * Null is refused immediately with a NullPointerException; a later call overwrites the stored
     * module.
     */
    public Builder setModule(LeaseModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }


  /**
   * Forwards to AppComponent.serviceContainer() on every get() and keeps no copy.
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
      // Turns a null from the app component into a NullPointerException with this message instead
      // of passing null on.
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
   * This adapter and the AccountManager and Navigator ones below are read only by the presenter
   * factory; the four above also reach LeaseModelFactory.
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
