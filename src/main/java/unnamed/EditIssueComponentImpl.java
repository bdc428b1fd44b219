/*
 * Builds the dependencies of EditIssueActivity and injects them. EditIssueComponentBuilder takes a
 * StreamModule and an AppComponent, and build() checks both before returning the component as an
 * EditIssueActivityInjector2, whose initialize wires the providers once. Adapters forward to
 * AppComponent accessors, and DoubleCheck-wrapped factories chain on them. ServiceContainer,
 * AppPreferences, Gson and Application feed a StreamSource; the module maps it to the
 * StreamHolder.Model and by itself supplies the StreamHolder.View. These, with DataRepository,
 * AccountManager, Application and Navigator, produce the SimplePresenter that inject passes to the
 * activity.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.EditIssueActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Each instance keeps its own providers, so cached objects are never shared between two
 * components.
 */
public final class EditIssueComponentImpl implements EditIssueActivityInjector2 {
  private Provider<ServiceContainer> apiServiceProvider;

  /**
   * This field holds the AppPreferences adapter; the DataRepository adapter is in
   * repositoryProvider.
   */
  private Provider<AppPreferences> dataRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<StreamSource> streamSourceProvider;

  private Provider<StreamHolder.Model> streamModelProvider;

  private Provider<StreamHolder.View> streamViewProvider;

  private Provider<DataRepository> repositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<SimplePresenter> simplePresenterProvider;

  /**
   * Only build() constructs this, after verifying both builder fields, so initialize trusts them
   * to be non-null.
   */
  private EditIssueComponentImpl(EditIssueComponentBuilder builder) {
    initialize(builder);
  }

  public static EditIssueComponentBuilder builder() {
    return new EditIssueComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditIssueComponentBuilder builder) {
    // Each provider is set before the factory that takes it, since Java passes the field's value
    // at the time of the call; swapping streamSourceProvider above these lines would feed it null
    // providers.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.dataRepositoryProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck runs StreamSourceProvidesFactory on the first get() and returns that same object
    // on every later call for this component.
    this.streamSourceProvider =
        DoubleCheck.provider(
            StreamSourceProvidesFactory.create(
                apiServiceProvider, dataRepositoryProvider, gsonProvider, applicationProvider));
    this.streamModelProvider =
        DoubleCheck.provider(StreamProvidesFactory.create(builder.module, streamSourceProvider));
    // Needs the module and nothing else.
    this.streamViewProvider = DoubleCheck.provider(StreamBundleFactory.create(builder.module));
    this.repositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new UserAccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new AppNavigatorProvider(builder.appComponent);
    // The presenter is cached too: repeated inject calls on one component give the same
    // SimplePresenter, while a freshly built component creates another.
    this.simplePresenterProvider =
        DoubleCheck.provider(
            SimplePresenterFactory.create(
                streamModelProvider,
                streamViewProvider,
                repositoryProvider,
                applicationProvider,
                accountManagerProvider,
                navigatorProvider));
  }

  @Override
  public void inject(EditIssueActivity activity) {
    injectEditIssueActivity(activity);
  }

  private EditIssueActivity injectEditIssueActivity(EditIssueActivity instance) {
    // The first get() creates the presenter through its factory; only the presenter is set on the
    // activity.
    ActivityInjector.inject(instance, simplePresenterProvider.get());
    return instance;
  }

  /**
   * No caching here: every get() calls appComponent and checks the result with
   * Preconditions.checkNotNull.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent appComponent;

    ServiceContainerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceContainer get() {
      // checkNotNull throws a NullPointerException carrying this message when appComponent returns
      // null, so nothing downstream receives null.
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

  static class DataRepositoryProvider implements Provider<DataRepository> {
    private final AppComponent appComponent;

    DataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(
          appComponent.dataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class UserAccountManagerProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    UserAccountManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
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
   * Holds the two inputs until build(); setters return this so they chain.
   */
  public static final class EditIssueComponentBuilder {
    private StreamModule module;

    private AppComponent appComponent;

    private EditIssueComponentBuilder() {}

    public EditIssueActivityInjector2 build() {
      // Checked first, so with neither value set the exception names StreamModule.
      if (module == null) {
        throw new IllegalStateException(StreamModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EditIssueComponentImpl(this);
    }

    public EditIssueComponentBuilder module(StreamModule module) {
      // A null argument throws here at once, so build() only catches a setter never called; a
      // later call replaces the earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public EditIssueComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
