/*
 * Builds the object graph that gives MaxHaoActivity its CouponPresenter. Seven nested providers
 * read values from an AppComponent on demand. Four DoubleCheck-wrapped providers chain those
 * values into a MaxHaoRepository, a CouponModel, a CouponView and the CouponPresenter, and
 * inject() passes that presenter to ActivityViewModelInjector. A MaxHaoModule and an AppComponent
 * must both reach the Builder before build(), and initialize() assigns each provider before any
 * provider that takes it as input.
 */
package unnamed;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.MaxHaoActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class MaxHaoActivityComponent implements MaxHaoActivityInjector2 {
  private Provider<Application> applicationProvider;

  /**
   * This is one of two AppPreferences providers: it reads appPreferences() and goes only to the
   * CouponPresenter factory, while ozProvider reads dataManager2() and goes only to the repository
   * factory.
   */
  private Provider<AppPreferences> btgProvider;

  private Provider<Navigator> bquProvider;

  /**
   * Caches one CouponPresenter per component instance, and every inject() call on this component
   * hands over that same object.
   */
  private Provider<CouponPresenter> injectorProvider;

  private Provider<ServiceContainer> astProvider;

  private Provider<AppPreferences> ozProvider;

  private Provider<Gson> gsonProvider;

  private Provider<MaxHaoRepository> repositoryProvider;

  private Provider<CouponHolder.CouponModel> presenterProvider;

  private Provider<CouponHolder.CouponView> moduleProvider;

  private Provider<DataManager> fiuProvider;

  private MaxHaoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The nested providers created here only store the AppComponent; none of its methods runs
    // until a provider's get() is called.
    this.astProvider = new AstProvider(builder.dependencies);

    this.ozProvider = new OzProvider(builder.dependencies);

    this.gsonProvider = new GsonProvider(builder.dependencies);

    this.applicationProvider = new ApplicationProvider(builder.dependencies);

    // DoubleCheck makes the first get() create the repository and every later call return it, so
    // one repository serves this component. Its four inputs are assigned above; a field left
    // unassigned would reach the factory as null.
    this.repositoryProvider =
        DoubleCheck.provider(
            MaxHaoRepositoryFactory.create(
                astProvider, ozProvider, gsonProvider, applicationProvider));

    // This must come after repositoryProvider because it takes that provider as input;
    // builder.module was already checked non-null in build().
    this.presenterProvider =
        DoubleCheck.provider(
            MaxHaoModule_ProvidePresenterFactory.provide(builder.module, repositoryProvider));

    this.moduleProvider =
        DoubleCheck.provider(MaxHaoModule_ProvideViewFactory.provide(builder.module));

    this.fiuProvider = new FiuProvider(builder.dependencies);

    this.btgProvider = new BtgProvider(builder.dependencies);

    this.bquProvider = new BquProvider(builder.dependencies);

    // All six providers passed here must be assigned first, which is why DataManager, AppPreferences and Navigator are set
    // immediately above.
    this.injectorProvider =
        DoubleCheck.provider(
            CouponPresenterFactory.create(
                presenterProvider,
                moduleProvider,
                fiuProvider,
                applicationProvider,
                btgProvider,
                bquProvider));
  }

  @Override
  public void inject(MaxHaoActivity activity) {
    injectMaxHaoActivity(activity);
  }

  private MaxHaoActivity injectMaxHaoActivity(MaxHaoActivity instance) {
    // The first get() creates the presenter, later injections through the same component reuse it,
    // and a newly built component makes a fresh one.
    ActivityViewModelInjector.inject(
        instance, injectorProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters may run in any order and more than once, with
   * the last value kept, but build() throws IllegalStateException if either input is still unset.
   */
  public static final class Builder {
    private MaxHaoModule module;

    private AppComponent dependencies;

    private Builder() {}

    public MaxHaoActivityInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(MaxHaoModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MaxHaoActivityComponent(this);
    }

    public Builder setModule(MaxHaoModule module) {
      // checkNotNull throws NullPointerException at once for a null argument, so a null call
      // leaves any earlier value in place.
      this.module = checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Like every nested provider below, this asks the AppComponent again on each get() and caches
   * nothing; a null result raises NullPointerException with the given message.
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
   * Supplies AppPreferences from dataManager2() rather than appPreferences().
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
   * Supplies the DataManager from dataManager(); only the CouponPresenter factory receives it.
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
