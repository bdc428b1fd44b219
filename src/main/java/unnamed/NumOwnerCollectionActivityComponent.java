/*
 * Builds the object graph that provides NumOwnerCollectionActivity with a NumOwnerPresenter.
 * Nested providers read seven values from an AppComponent only when get() is called.
 * DoubleCheck-wrapped providers combine some of them into a NumOwnerCollectionRepository, then a
 * NumOwnerContract.Model and NumOwnerContract.View, and finally the presenter. inject() forwards
 * the presenter to ActivityViewModelInjector. The Builder must receive a NumOwnerCollectionModule
 * and an AppComponent, and initialize() assigns every provider before the one that consumes it.
 */
package unnamed;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.NumOwnerCollectionActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class NumOwnerCollectionActivityComponent implements NumOwnerCollectionActivityInjector2 {
  private Provider<Application> applicationProvider;

  /**
   * This reads appPreferences() and is passed to the presenter factory; ozProvider shares the
   * AppPreferences type but reads dataManager2() and is passed to the repository factory.
   */
  private Provider<AppPreferences> btgProvider;

  private Provider<Navigator> bquProvider;

  /**
   * Holds the presenter created once per component; every activity injected by this component gets
   * that instance.
   */
  private Provider<NumOwnerPresenter> injectorProvider;

  private Provider<ServiceContainer> astProvider;

  private Provider<AppPreferences> ozProvider;

  private Provider<Gson> gsonProvider;

  private Provider<NumOwnerCollectionRepository> repositoryProvider;

  private Provider<NumOwnerContract.Model> presenterProvider;

  private Provider<NumOwnerContract.View> moduleProvider;

  private Provider<DataManager> fiuProvider;

  /**
   * Private: callers obtain a component only from Builder.build(), which has validated both
   * inputs.
   */
  private NumOwnerCollectionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Storing the AppComponent is all these constructors do, so no dependency method runs during
    // initialize().
    this.astProvider = new AstProvider(builder.dependencies);

    this.ozProvider = new OzProvider(builder.dependencies);

    this.gsonProvider = new GsonProvider(builder.dependencies);

    this.applicationProvider = new ApplicationProvider(builder.dependencies);

    // Wrapped so the repository is created on the first get() and reused afterward. The four input
    // fields are assigned above, because any field still unassigned would reach the factory as
    // null.
    this.repositoryProvider =
        DoubleCheck.provider(NumOwnerCollectionRepositoryFactory.create(
            astProvider, ozProvider, gsonProvider, applicationProvider));

    // This must follow repositoryProvider, which it consumes; builder.module is guaranteed
    // non-null by build().
    this.presenterProvider =
        DoubleCheck.provider(
            NumOwnerCollectionModule_ProvidePresenterFactory.provide(builder.module, repositoryProvider));

    // The view provider depends only on the module and is cached per component.
    this.moduleProvider =
        DoubleCheck.provider(NumOwnerCollectionModule_ProvideViewFactory.provide(builder.module));

    this.fiuProvider = new FiuProvider(builder.dependencies);

    this.btgProvider = new BtgProvider(builder.dependencies);

    this.bquProvider = new BquProvider(builder.dependencies);

    // All six inputs must already be assigned. The DataManager, AppPreferences and Navigator providers are created directly
    // above for that purpose.
    this.injectorProvider =
        DoubleCheck.provider(
            NumOwnerPresenterFactory.create(
                presenterProvider,
                moduleProvider,
                fiuProvider,
                applicationProvider,
                btgProvider,
                bquProvider));
  }

  @Override
  public void inject(NumOwnerCollectionActivity activity) {
    injectNumOwnerCollectionActivity(activity);
  }

  private NumOwnerCollectionActivity injectNumOwnerCollectionActivity(
      NumOwnerCollectionActivity instance) {
    // The presenter is created on the first get(); later injections through the same component
    // receive the cached object, and a separately built component makes its own.
    ActivityViewModelInjector.inject(
        instance, injectorProvider.get());
    return instance;
  }

  /**
   * Accumulates the module and AppComponent. The setters can be called in any order and
   * repeatedly, with the last value kept, and build() fails with IllegalStateException if either
   * is missing.
   */
  public static final class Builder {
    private NumOwnerCollectionModule module;

    private AppComponent dependencies;

    private Builder() {}

    public NumOwnerCollectionActivityInjector2 build() {
      if (module == null) {
        // The message joins the module's canonical class name with " must be set".
        throw new IllegalStateException(
            NumOwnerCollectionModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NumOwnerCollectionActivityComponent(this);
    }

    public Builder setModule(NumOwnerCollectionModule module) {
      // A null argument throws NullPointerException before assignment, so an earlier value
      // survives a null call.
      this.module = checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * This and each nested provider below call the AppComponent on every get(), keep no cache, and
   * convert a null result into a NullPointerException with the fixed message.
   */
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

  /**
   * The Navigator is obtained from appConfig().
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
   * The AppPreferences value is taken from dataManager2(), not from appPreferences().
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
   * The DataManager comes from dataManager() and is used only by the presenter factory.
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
