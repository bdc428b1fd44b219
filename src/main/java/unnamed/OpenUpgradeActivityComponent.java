/*
 * Builds the object graph that gives OpenUpgradeActivity a ListQueryPresenter and a
 * CountDownHelper. Seven nested providers read values from an AppComponent on demand.
 * DoubleCheck-wrapped providers build an OpenUpgradeRepository, a ListQueryContract.Model, a
 * ListQueryContract.View and the presenter. inject() first passes the cached presenter to
 * ActivityViewModelInjector, then passes a newly constructed CountDownHelper to
 * OpenUpgradeActivityMembersInjector. The Builder needs an OpenUpgradeModule and an AppComponent,
 * and initialize() must assign each provider before any provider built from it.
 */
package unnamed;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OpenUpgradeActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class OpenUpgradeActivityComponent implements OpenUpgradeActivityInjector2 {
  private Provider<Application> applicationProvider;

  /**
   * Reads appPreferences() for the presenter factory; ozProvider has the same type but reads
   * dataManager2() for the repository factory.
   */
  private Provider<AppPreferences> btgProvider;

  private Provider<Navigator> bquProvider;

  /**
   * Holds one presenter per component, shared by every activity this component injects.
   */
  private Provider<ListQueryPresenter> injectorProvider;

  private Provider<ServiceContainer> astProvider;

  private Provider<AppPreferences> ozProvider;

  private Provider<Gson> gsonProvider;

  private Provider<OpenUpgradeRepository> repositoryProvider;

  private Provider<ListQueryContract.Model> presenterProvider;

  private Provider<ListQueryContract.View> moduleProvider;

  private Provider<DataManager> fiuProvider;

  /**
   * Only Builder.build() constructs the component, after checking that both inputs are present.
   */
  private OpenUpgradeActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These constructors only keep the AppComponent reference; nothing is fetched from it until
    // get() is called.
    this.astProvider = new AstProvider(builder.dependencies);

    this.ozProvider = new OzProvider(builder.dependencies);

    this.gsonProvider = new GsonProvider(builder.dependencies);

    this.applicationProvider = new ApplicationProvider(builder.dependencies);

    // The repository is created on the first get() and reused after that. The four providers it
    // takes are assigned above so that none reaches the factory as null.
    this.repositoryProvider =
        DoubleCheck.provider(
            OpenUpgradeRepositoryFactory.create(
                astProvider, ozProvider, gsonProvider, applicationProvider));

    // This consumes repositoryProvider and so must follow it; the module comes from the builder.
    this.presenterProvider =
        DoubleCheck.provider(
            OpenUpgradeModule_ProvidePresenterFactory.provide(builder.module, repositoryProvider));

    this.moduleProvider =
        DoubleCheck.provider(OpenUpgradeModule_ProvideViewFactory.provide(builder.module));

    this.fiuProvider = new FiuProvider(builder.dependencies);

    this.btgProvider = new BtgProvider(builder.dependencies);

    this.bquProvider = new BquProvider(builder.dependencies);

    // Needs all six providers assigned. DataManager, AppPreferences and Navigator are set directly before for this reason.
    this.injectorProvider =
        DoubleCheck.provider(
            ListQueryPresenterFactory.create(
                presenterProvider,
                moduleProvider,
                fiuProvider,
                applicationProvider,
                btgProvider,
                bquProvider));
  }

  @Override
  public void inject(OpenUpgradeActivity activity) {
    injectOpenUpgradeActivity(activity);
  }

  private OpenUpgradeActivity injectOpenUpgradeActivity(OpenUpgradeActivity instance) {
    // The first get() creates the presenter, and later injections through this component reuse it.
    ActivityViewModelInjector.inject(instance, injectorProvider.get());
    // A new CountDownHelper is constructed on every injection, unlike the presenter, which
    // DoubleCheck caches per component.
    OpenUpgradeActivityMembersInjector.injectSessionManager(instance, new CountDownHelper());
    return instance;
  }

  /**
   * Both setters must run before build(), in any order; calling one again replaces its earlier
   * value.
   */
  public static final class Builder {
    private OpenUpgradeModule module;

    private AppComponent dependencies;

    private Builder() {}

    public OpenUpgradeActivityInjector2 build() {
      if (module == null) {
        // The message is the module's canonical class name plus " must be set".
        throw new IllegalStateException(OpenUpgradeModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OpenUpgradeActivityComponent(this);
    }

    public Builder setModule(OpenUpgradeModule module) {
      // A null module throws NullPointerException here instead of reaching build().
      this.module = checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * This and each nested provider below call the AppComponent on every get() with no caching; a
   * null return raises NullPointerException with the fixed message.
   */
  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent dependencies;

    ApplicationProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Application get() {
      return checkNotNull(dependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class BtgProvider implements Provider<AppPreferences> {
    private final AppComponent dependencies;

    BtgProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppPreferences get() {
      return checkNotNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Navigator is supplied by appConfig().
   */
  static class BquProvider implements Provider<Navigator> {
    private final AppComponent dependencies;

    BquProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Navigator get() {
      return checkNotNull(dependencies.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AstProvider implements Provider<ServiceContainer> {
    private final AppComponent dependencies;

    AstProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ServiceContainer get() {
      return checkNotNull(dependencies.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The AppPreferences value is taken from dataManager2(), not appPreferences().
   */
  static class OzProvider implements Provider<AppPreferences> {
    private final AppComponent dependencies;

    OzProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppPreferences get() {
      return checkNotNull(dependencies.dataManager2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent dependencies;

    GsonProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Gson get() {
      return checkNotNull(dependencies.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The DataManager comes from dataManager() and goes only to the presenter factory.
   */
  static class FiuProvider implements Provider<DataManager> {
    private final AppComponent dependencies;

    FiuProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DataManager get() {
      return checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
