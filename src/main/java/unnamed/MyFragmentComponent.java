/*
 * Builds the object graph that gives MyFragment its RentalNumberPresenter. Nested providers pull
 * seven values from an AppComponent when asked. DoubleCheck-wrapped providers turn some of those
 * values into a MyFragmentRepository, a MineContract.Model, a MineContract.View2 and the
 * presenter. inject() then passes the presenter to FragmentInjector. The Builder needs both a
 * MineModule and an AppComponent, and initialize() must assign each provider before the provider
 * that consumes it.
 */
package unnamed;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.MyFragment;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class MyFragmentComponent implements MyFragmentInjector {
  private Provider<Application> applicationProvider;

  /**
   * Reads appPreferences() and feeds the presenter factory; ozProvider has the same type but reads
   * dataManager2() and feeds the repository.
   */
  private Provider<AppPreferences> btgProvider;

  private Provider<Navigator> bquProvider;

  /**
   * Holds the presenter cached for this component's lifetime; every fragment injected through this
   * component receives the same instance.
   */
  private Provider<RentalNumberPresenter> injectorProvider;

  private Provider<ServiceContainer> astProvider;

  private Provider<AppPreferences> ozProvider;

  private Provider<Gson> gsonProvider;

  private Provider<MyFragmentRepository> repositoryProvider;

  private Provider<MineContract.Model> presenterProvider;

  private Provider<MineContract.View2> moduleProvider;

  private Provider<DataManager> fiuProvider;

  /**
   * Only Builder.build() calls this, after it has confirmed that both the module and the
   * AppComponent are set.
   */
  private MyFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Creating these providers stores the AppComponent reference only; the dependency methods are
    // invoked later, inside get().
    this.astProvider = new AstProvider(builder.dependencies);

    this.ozProvider = new OzProvider(builder.dependencies);

    this.gsonProvider = new GsonProvider(builder.dependencies);

    this.applicationProvider = new ApplicationProvider(builder.dependencies);

    // The repository is built once on the first get() and then reused. It depends on the four
    // providers assigned just above, so moving this earlier would pass null fields to the factory.
    this.repositoryProvider =
        DoubleCheck.provider(
            MyFragmentRepositoryFactory.create(
                astProvider, ozProvider, gsonProvider, applicationProvider));

    // Takes repositoryProvider, so it must stay below that assignment; the module instance comes
    // from the builder.
    this.presenterProvider =
        DoubleCheck.provider(
            MineModule_ProvidePresenterFactory.provide(builder.module, repositoryProvider));

    this.moduleProvider =
        DoubleCheck.provider(MineModule_ProvideViewFactory.provide(builder.module));

    this.fiuProvider = new FiuProvider(builder.dependencies);

    this.btgProvider = new BtgProvider(builder.dependencies);

    this.bquProvider = new BquProvider(builder.dependencies);

    // Needs presenter, view, DataManager, application, AppPreferences and Navigator providers all assigned before this
    // call.
    this.injectorProvider =
        DoubleCheck.provider(
            RentalNumberPresenterFactory.create(
                presenterProvider,
                moduleProvider,
                fiuProvider,
                applicationProvider,
                btgProvider,
                bquProvider));
  }

  @Override
  public void inject(MyFragment fragment) {
    injectMyFragment(fragment);
  }

  private MyFragment injectMyFragment(MyFragment instance) {
    // The first get() creates the presenter; each later inject on the same component passes the
    // cached one.
    FragmentInjector.inject(
        instance, injectorProvider.get());
    return instance;
  }

  /**
   * build() throws IllegalStateException unless both setters have run. Calling a setter again
   * replaces the earlier value.
   */
  public static final class Builder {
    private MineModule module;

    private AppComponent dependencies;

    private Builder() {}

    public MyFragmentInjector build() {
      if (module == null) {
        // The message is the module's canonical class name followed by " must be set".
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyFragmentComponent(this);
    }

    public Builder setModule(MineModule module) {
      // A null module throws NullPointerException here rather than at build().
      this.module = checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * This and each nested provider below call the AppComponent on every get() without caching, and
   * turn a null return into a NullPointerException with the fixed message.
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
   * The AppPreferences value comes from dataManager2(), not from appPreferences().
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

  /**
   * The DataManager comes from dataManager() and goes only into the presenter factory.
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
