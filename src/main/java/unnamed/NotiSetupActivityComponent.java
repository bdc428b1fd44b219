/*
 * Builds the object graph that supplies NotiSetupActivity with a RentalListPresenter. Seven nested
 * providers fetch values from an AppComponent lazily. Four DoubleCheck providers build, in order,
 * a NotiSetupRepository, a RentalListContract.Model, a RentalListContract.View and the presenter.
 * inject() hands the cached presenter to ActivityViewModelInjector. Construction goes through the
 * Builder, which demands both a NotiSetupModule and an AppComponent.
 */
package unnamed;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.NotiSetupActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class NotiSetupActivityComponent implements NotiSetupActivityInjector2 {
  private Provider<Application> applicationProvider;

  /**
   * One of two AppPreferences sources: this one calls appPreferences() and reaches the presenter
   * factory, while ozProvider calls dataManager2() and reaches the repository.
   */
  private Provider<AppPreferences> btgProvider;

  private Provider<Navigator> bquProvider;

  /**
   * DoubleCheck keeps a single presenter per component, so repeated inject() calls on this
   * component share it.
   */
  private Provider<RentalListPresenter> injectorProvider;

  private Provider<ServiceContainer> astProvider;

  private Provider<AppPreferences> ozProvider;

  private Provider<Gson> gsonProvider;

  private Provider<NotiSetupRepository> repositoryProvider;

  private Provider<RentalListContract.Model> presenterProvider;

  private Provider<RentalListContract.View> moduleProvider;

  private Provider<DataManager> fiuProvider;

  /**
   * Reached only from Builder.build(), so both builder fields are non-null when initialize() runs.
   */
  private NotiSetupActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These four providers are inputs to the repository factory and are assigned first;
    // constructing them calls nothing on the AppComponent.
    this.astProvider = new AstProvider(builder.dependencies);

    this.ozProvider = new OzProvider(builder.dependencies);

    this.gsonProvider = new GsonProvider(builder.dependencies);

    this.applicationProvider = new ApplicationProvider(builder.dependencies);

    // The first get() builds the repository and later calls return the same one. A provider field
    // not yet assigned at this point would be passed as null.
    this.repositoryProvider =
        DoubleCheck.provider(
            NotiSetupRepositoryFactory.create(
                astProvider, ozProvider, gsonProvider, applicationProvider));

    // This depends on repositoryProvider and therefore follows it; the module supplies the model
    // through its factory.
    this.presenterProvider =
        DoubleCheck.provider(
            NotiSetupModule_ProvidePresenterFactory.provide(builder.module, repositoryProvider));

    // The view provider needs only the module and is cached the same way.
    this.moduleProvider =
        DoubleCheck.provider(NotiSetupModule_ProvideViewFactory.provide(builder.module));

    this.fiuProvider = new FiuProvider(builder.dependencies);

    this.btgProvider = new BtgProvider(builder.dependencies);

    this.bquProvider = new BquProvider(builder.dependencies);

    // Combines six providers. DataManager, AppPreferences and Navigator are assigned right before this so none of them is
    // still null.
    this.injectorProvider =
        DoubleCheck.provider(
            RentalListPresenterFactory.create(
                presenterProvider,
                moduleProvider,
                fiuProvider,
                applicationProvider,
                btgProvider,
                bquProvider));
  }

  @Override
  public void inject(NotiSetupActivity activity) {
    injectNotiSetupActivity(activity);
  }

  private NotiSetupActivity injectNotiSetupActivity(NotiSetupActivity instance) {
    // The first get() triggers creation of the presenter, and a second injection through this
    // component reuses it.
    ActivityViewModelInjector.inject(
        instance, injectorProvider.get());
    return instance;
  }

  /**
   * Both setters must run before build(), in either order; a repeated call overwrites the earlier
   * value.
   */
  public static final class Builder {
    private NotiSetupModule module;

    private AppComponent dependencies;

    private Builder() {}

    public NotiSetupActivityInjector2 build() {
      if (module == null) {
        // The exception message is built from the module's canonical class name plus " must be
        // set".
        throw new IllegalStateException(NotiSetupModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NotiSetupActivityComponent(this);
    }

    public Builder setModule(NotiSetupModule module) {
      // checkNotNull rejects null immediately with NullPointerException.
      this.module = checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * This and every nested provider below query the AppComponent anew on each get() without
   * caching. A null return becomes a NullPointerException carrying the message shown.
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
   * The Navigator is read from appConfig().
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
   * This provider reads dataManager2() even though its type is AppPreferences.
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
   * The DataManager comes from dataManager() and is passed only to the presenter factory.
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
