/*
 * Builds the dependencies of ComplaintActivity and injects them. builder() returns
 * ComplaintComponentBuilder, which needs a PageModule and an AppComponent before build()
 * constructs the component and initialize wires the providers once. Adapters forward to
 * AppComponent accessors, and DoubleCheck-wrapped factories chain them. ServiceContainer,
 * AppPreferences, Gson and Application feed a PageSource; the module turns it into the
 * PageHolder.Model and by itself supplies the PageHolder.View. These, with DataManager,
 * AppPreferences, Application and Navigator, produce the DrawBackReasonPresenter, which inject
 * passes to the activity.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ComplaintActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Every cached object belongs to one instance of this class, so two components built separately
 * never share a presenter or page model.
 */
public final class ComplaintComponentImpl implements ComplaintComponent {
  private Provider<ServiceContainer> apiServiceProvider;

  private Provider<AppPreferences> dataRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<PageSource> pageSourceProvider;

  private Provider<PageHolder.Model> pageModelProvider;

  private Provider<PageHolder.View> pageViewProvider;

  /**
   * Named repositoryProvider but typed DataManager; its adapter reads appComponent.dataManager().
   */
  private Provider<DataManager> repositoryProvider;

  /**
   * Typed AppPreferences: its adapter calls appPreferences(), the same accessor that
   * dataRepositoryProvider reaches through a separate adapter object.
   */
  private Provider<AppPreferences> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<DrawBackReasonPresenter> drawBackReasonPresenterProvider;

  /**
   * Reachable only from build(), after both builder fields have passed their null checks.
   */
  private ComplaintComponentImpl(ComplaintComponentBuilder builder) {
    initialize(builder);
  }

  public static ComplaintComponentBuilder builder() {
    return new ComplaintComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ComplaintComponentBuilder builder) {
    // Each provider is assigned before the factory call that takes it; because Java passes the
    // field's current value, moving the pageSourceProvider line above these would give its factory
    // null providers.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.dataRepositoryProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.pageSourceProvider =
        DoubleCheck.provider(
            PageSourceProvidesFactory.create(
                apiServiceProvider, dataRepositoryProvider, gsonProvider, applicationProvider));
    // DoubleCheck makes the model a per-component single object: the first get() runs
    // PageProvidesFactory and later calls return that result.
    this.pageModelProvider =
        DoubleCheck.provider(
            PageProvidesFactory.create(builder.module, pageSourceProvider));
    // Built from the module alone, with no AppComponent input.
    this.pageViewProvider = DoubleCheck.provider(PageBundleFactory.create(builder.module));
    this.repositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new UserAccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new AppNavigatorProvider(builder.appComponent);
    // Cached the same way, so repeated inject calls on one component share one
    // DrawBackReasonPresenter, while a component from a fresh builder makes another.
    this.drawBackReasonPresenterProvider =
        DoubleCheck.provider(
            DrawBackReasonPresenterFactory.create(
                pageModelProvider,
                pageViewProvider,
                repositoryProvider,
                applicationProvider,
                accountManagerProvider,
                navigatorProvider));
  }

  @Override
  public void inject(ComplaintActivity activity) {
    injectComplaintActivity(activity);
  }

  private ComplaintActivity injectComplaintActivity(ComplaintActivity instance) {
    // The first call creates the presenter and later calls reuse it; nothing else is created per
    // injection.
    ActivityInjector.inject(instance, drawBackReasonPresenterProvider.get());
    return instance;
  }

  /**
   * This adapter caches nothing itself: each get() calls appComponent anew and runs the result
   * through Preconditions.checkNotNull.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent appComponent;

    ServiceContainerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceContainer get() {
      // A null from appComponent makes checkNotNull throw a NullPointerException with this
      // message, before any factory sees it.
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
   * Collects both inputs; the setters return this for chaining, and build() may be called only
   * once both are set.
   */
  public static final class ComplaintComponentBuilder {
    private PageModule module;

    private AppComponent appComponent;

    private ComplaintComponentBuilder() {}

    public ComplaintComponent build() {
      // Checked in this order, so with neither value set the message names PageModule.
      if (module == null) {
        throw new IllegalStateException(PageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ComplaintComponentImpl(this);
    }

    public ComplaintComponentBuilder module(PageModule module) {
      // Null is rejected here with a NullPointerException, so build() only catches a setter that
      // was never called; calling again overwrites.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ComplaintComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
