/*
 * Builds the object graph that injects NumOwnerFreezeListActivity with a MemberPresenter. Seven
 * nested providers read values from an AppComponent when asked. DoubleCheck-wrapped providers
 * build a NumOwnerFreezeListRepository from four of those values. The repository then feeds a
 * MemberContract.Model, and the model, a MemberContract.View and three more AppComponent values
 * produce the presenter. inject() passes the presenter to ActivityViewModelInjector. Both a
 * NumOwnerFreezeListModule and an AppComponent must be given to the Builder, and initialize()
 * keeps each provider's assignment ahead of the providers that use it.
 */
package unnamed;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.NumOwnerFreezeListActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class NumOwnerFreezeListActivityComponent
    implements NumOwnerFreezeListActivityInjector2 {
  private Provider<Application> applicationProvider;

  /**
   * One of two AppPreferences providers: this one calls appPreferences() and reaches only the
   * presenter factory, while ozProvider calls dataManager2() and reaches only the repository
   * factory.
   */
  private Provider<AppPreferences> btgProvider;

  private Provider<Navigator> bquProvider;

  /**
   * DoubleCheck keeps one MemberPresenter per component, so every inject() on this component
   * shares it.
   */
  private Provider<MemberPresenter> injectorProvider;

  private Provider<ServiceContainer> astProvider;

  private Provider<AppPreferences> ozProvider;

  private Provider<Gson> gsonProvider;

  private Provider<NumOwnerFreezeListRepository> repositoryProvider;

  private Provider<MemberContract.Model> presenterProvider;

  private Provider<MemberContract.View> moduleProvider;

  private Provider<DataManager> fiuProvider;

  /**
   * Reachable only through Builder.build(), which throws before construction if either required
   * input is absent.
   */
  private NumOwnerFreezeListActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each nested provider only stores the AppComponent when constructed; its dependency method
    // runs later, on each get().
    this.astProvider = new AstProvider(builder.dependencies);

    this.ozProvider = new OzProvider(builder.dependencies);

    this.gsonProvider = new GsonProvider(builder.dependencies);

    this.applicationProvider = new ApplicationProvider(builder.dependencies);

    // The first get() builds the repository and later calls return that same repository. Its four
    // inputs are assigned above; an input assigned later would still be null here and be passed as
    // null.
    this.repositoryProvider =
        DoubleCheck.provider(
            NumOwnerFreezeListRepositoryFactory.create(
                astProvider, ozProvider, gsonProvider, applicationProvider));

    // This needs repositoryProvider and so comes after it; the module is taken from the builder.
    this.presenterProvider =
        DoubleCheck.provider(
            NumOwnerFreezeListModule_ProvidePresenterFactory.provide(
                builder.module, repositoryProvider));

    // The view provider uses only the module and is cached like the others.
    this.moduleProvider =
        DoubleCheck.provider(NumOwnerFreezeListModule_ProvideViewFactory.provide(builder.module));

    this.fiuProvider = new FiuProvider(builder.dependencies);

    this.btgProvider = new BtgProvider(builder.dependencies);

    this.bquProvider = new BquProvider(builder.dependencies);

    // Takes six providers, all of which must be assigned by this point. DataManager, AppPreferences and Navigator are
    // created just above.
    this.injectorProvider =
        DoubleCheck.provider(
            MemberPresenterFactory.create(
                presenterProvider,
                moduleProvider,
                fiuProvider,
                applicationProvider,
                btgProvider,
                bquProvider));
  }

  @Override
  public void inject(NumOwnerFreezeListActivity activity) {
    injectNumOwnerFreezeListActivity(activity);
  }

  private NumOwnerFreezeListActivity injectNumOwnerFreezeListActivity(
      NumOwnerFreezeListActivity instance) {
    // The first get() creates the presenter; further injections through this component receive the
    // same one, while a new component creates another.
    ActivityViewModelInjector.inject(
        instance, injectorProvider.get());
    return instance;
  }

  /**
   * Gathers the two required inputs. Either setter may be called first or more than once, the last
   * value wins, and build() throws IllegalStateException when either is unset.
   */
  public static final class Builder {
    private NumOwnerFreezeListModule module;

    private AppComponent dependencies;

    private Builder() {}

    public NumOwnerFreezeListActivityInjector2 build() {
      if (module == null) {
        // The message is the module's canonical class name followed by " must be set".
        throw new IllegalStateException(
            NumOwnerFreezeListModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NumOwnerFreezeListActivityComponent(this);
    }

    public Builder setModule(NumOwnerFreezeListModule module) {
      // checkNotNull throws NullPointerException for null, so the field is never set to null by
      // this method.
      this.module = checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * This and every nested provider below query the AppComponent afresh on each get(), cache
   * nothing, and turn a null return into a NullPointerException with the shown message.
   */
  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent dependencies;

    ApplicationProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Application get() {
      return checkNotNull(
          dependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class BtgProvider implements Provider<AppPreferences> {
    private final AppComponent dependencies;

    BtgProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppPreferences get() {
      return checkNotNull(
          dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Navigator comes from appConfig().
   */
  static class BquProvider implements Provider<Navigator> {
    private final AppComponent dependencies;

    BquProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Navigator get() {
      return checkNotNull(
          dependencies.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AstProvider implements Provider<ServiceContainer> {
    private final AppComponent dependencies;

    AstProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ServiceContainer get() {
      return checkNotNull(
          dependencies.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This provider reads dataManager2() even though it supplies AppPreferences.
   */
  static class OzProvider implements Provider<AppPreferences> {
    private final AppComponent dependencies;

    OzProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppPreferences get() {
      return checkNotNull(
          dependencies.dataManager2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent dependencies;

    GsonProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Gson get() {
      return checkNotNull(
          dependencies.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The DataManager is read from dataManager() and used only by the presenter factory.
   */
  static class FiuProvider implements Provider<DataManager> {
    private final AppComponent dependencies;

    FiuProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DataManager get() {
      return checkNotNull(
          dependencies.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
