/*
 * Builds the dependencies of ComplaintManageActivity and ComplaintManageFragment and injects them.
 * ComplaintManageComponentBuilder takes a ComplaintManageModule and an AppComponent, and build()
 * constructs the component only when both are present; initialize then wires the providers once.
 * Adapters forward to AppComponent accessors, and DoubleCheck-wrapped factories chain on them.
 * ServiceContainer, AppPreferences, Gson and Application feed an ItemSource; the module maps it to
 * the ItemHolder.Model and by itself supplies the ItemHolder.View. These, with DataManager,
 * AppPreferences, Application and Navigator, produce the RequestDataPresenter that both inject
 * methods hand out.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ComplaintManageActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.ComplaintManageFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Serves two inject targets from one set of providers, and its cached objects live as long as this
 * instance.
 */
public final class ComplaintManageComponentImpl implements ComplaintManageComponent {
  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<AppPreferences> dataRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ItemSource> itemSourceProvider;

  private Provider<ItemHolder.Model> itemModelProvider;

  private Provider<ItemHolder.View> itemViewProvider;

  /**
   * Typed DataManager; its adapter reads appComponent.dataManager().
   */
  private Provider<DataManager> repositoryProvider;

  /**
   * Holds AppPreferences, not an account manager: its adapter calls appPreferences(), as the
   * adapter in dataRepositoryProvider does.
   */
  private Provider<AppPreferences> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<RequestDataPresenter> requestDataPresenterProvider;

  /**
   * Private; build() is the only caller and has already rejected missing inputs, so initialize
   * reads builder fields unchecked.
   */
  private ComplaintManageComponentImpl(ComplaintManageComponentBuilder builder) {
    initialize(builder);
  }

  public static ComplaintManageComponentBuilder builder() {
    return new ComplaintManageComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ComplaintManageComponentBuilder builder) {
    // Providers are assigned in dependency order, because Java copies each field's value into the
    // factory call; creating itemSourceProvider before these lines would pass it nulls.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.dataRepositoryProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() runs ItemSourceProvidesFactory and keeps the result; later calls on this
    // component return it unchanged.
    this.itemSourceProvider =
        DoubleCheck.provider(
            ItemSourceProvidesFactory.create(
                apiServiceProvider, dataRepositoryProvider, gsonProvider, applicationProvider));
    this.itemModelProvider =
        DoubleCheck.provider(
            ItemProvidesFactory.create(builder.module, itemSourceProvider));
    // Needs only the module, with no AppComponent input.
    this.itemViewProvider = DoubleCheck.provider(ItemBundleFactory.create(builder.module));
    this.repositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new UserAccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new AppNavigatorProvider(builder.appComponent);
    // Both inject paths read this one field, so any instance sharing that DoubleCheck gives
    // spans the activity and the fragment of one component. A second component has its own.
    this.requestDataPresenterProvider =
        DoubleCheck.provider(
            RequestDataPresenterFactory.create(
                itemModelProvider,
                itemViewProvider,
                repositoryProvider,
                applicationProvider,
                accountManagerProvider,
                navigatorProvider));
  }

  @Override
  public void inject(ComplaintManageActivity activity) {
    injectComplaintManageActivity(activity);
  }

  @Override
  public void inject(ComplaintManageFragment fragment) {
    injectComplaintManageFragment(fragment);
  }

  private ComplaintManageActivity injectComplaintManageActivity(ComplaintManageActivity instance) {
    // Whichever inject method runs first creates the presenter through its factory; the other then
    // receives the cached object.
    ActivityInjector.inject(instance, requestDataPresenterProvider.get());
    return instance;
  }

  private ComplaintManageFragment injectComplaintManageFragment(ComplaintManageFragment instance) {
    // Uses FragmentInjector rather than ActivityInjector, with the same presenter provider as the
    // activity path.
    FragmentInjector.inject(instance, requestDataPresenterProvider.get());
    return instance;
  }

  /**
   * Unwrapped adapter: every get() goes back to appComponent, and the result is checked by
   * Preconditions.checkNotNull.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent appComponent;

    ServiceContainerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceContainer get() {
      // checkNotNull turns a null from appComponent into a NullPointerException carrying this
      // message, so no factory receives null.
      return Preconditions.checkNotNull(
          appComponent.serviceContainer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DataRepositoryProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    DataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.dataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite the name, this returns AppPreferences from appPreferences(); it backs
   * accountManagerProvider.
   */
  static class UserAccountManagerProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    UserAccountManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppNavigatorProvider implements Provider<Navigator> {
    private final AppComponent appComponent;

    AppNavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          appComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects both inputs; each setter returns this, so calls chain into build().
   */
  public static final class ComplaintManageComponentBuilder {
    private ComplaintManageModule module;

    private AppComponent appComponent;

    private ComplaintManageComponentBuilder() {}

    public ComplaintManageComponent build() {
      // Checked before appComponent, so with neither value set only ComplaintManageModule is
      // named.
      if (module == null) {
        throw new IllegalStateException(ComplaintManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ComplaintManageComponentImpl(this);
    }

    public ComplaintManageComponentBuilder module(ComplaintManageModule module) {
      // A null argument throws here right away, leaving build() to catch only a setter never
      // called; repeated calls keep the last value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ComplaintManageComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
