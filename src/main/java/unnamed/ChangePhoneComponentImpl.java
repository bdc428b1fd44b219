/*
 * Builds the dependencies of ChangePhoneActivity and injects them. A caller gets
 * ChangePhoneComponentBuilder from builder(), sets a ThirteenthModule and an AppComponent, and
 * calls build(), which rejects a missing value and then wires every provider once in initialize.
 * Plain adapters forward to AppComponent accessors, and DoubleCheck-wrapped factories chain on
 * them. ServiceContainer, AppPreferences, Gson and Application feed a PairSubmitPresenter, which
 * with the module yields the SeventhModel, while the module alone yields the SeventhView. Those
 * two, plus DataRepository, AccountManager, Application and Navigator, feed the SeventhPresenter
 * that inject hands to the activity along with a fresh CountDownHelper.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ChangePhoneActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * All providers live in instance fields, so an object cached by DoubleCheck is shared by
 * injections through one component instance and never across two instances.
 */
public final class ChangePhoneComponentImpl implements ChangePhoneComponent {
  private Provider<ServiceContainer> apiServiceProvider;

  /**
   * Despite its name this field holds the AppPreferences adapter; the DataRepository adapter is
   * repositoryProvider.
   */
  private Provider<AppPreferences> dataRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The PairSubmitPresenter held here is injected nowhere in this class; it serves only as the
   * input of changePhoneProvider.
   */
  private Provider<PairSubmitPresenter> entryProvider;

  private Provider<SeventhContract.SeventhModel> changePhoneProvider;

  private Provider<SeventhContract.SeventhView> changePhoneBuilderProvider;

  private Provider<DataRepository> repositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<SeventhPresenter> changePhonePresenterProvider;

  /**
   * Private, so the only way in is build(), which has already checked that module and appComponent
   * are set; initialize therefore reads them without null checks of its own.
   */
  private ChangePhoneComponentImpl(ChangePhoneComponentBuilder builder) {
    initialize(builder);
  }

  public static ChangePhoneComponentBuilder builder() {
    return new ChangePhoneComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChangePhoneComponentBuilder builder) {
    // Order matters: Java passes each field's current value, so every provider is assigned before
    // any factory that takes it. Creating entryProvider before these four lines would hand its
    // factory null providers.
    this.apiServiceProvider = new ServiceContainerProvider(builder.appComponent);
    this.dataRepositoryProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck runs the wrapped factory on the first get() only and returns that same object
    // afterwards, so one component makes at most one PairSubmitPresenter.
    this.entryProvider =
        DoubleCheck.provider(
            PairSubmitPresenterFactory.create(
                apiServiceProvider, dataRepositoryProvider, gsonProvider, applicationProvider));
    this.changePhoneProvider =
        DoubleCheck.provider(
            ThirteenthModuleWrapperFactory.create(builder.module, entryProvider));
    this.changePhoneBuilderProvider =
        DoubleCheck.provider(ThirteenthModuleEntryFactory.create(builder.module));
    this.repositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new UserAccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new AppNavigatorProvider(builder.appComponent);
    // The presenter is cached too: injecting two activities with one component gives both the same
    // SeventhPresenter, while a component from a new builder makes its own.
    this.changePhonePresenterProvider =
        DoubleCheck.provider(
            SeventhPresenterFactory.create(
                changePhoneProvider,
                changePhoneBuilderProvider,
                repositoryProvider,
                applicationProvider,
                accountManagerProvider,
                navigatorProvider));
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    injectChangePhoneActivity(activity);
  }

  private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
    // The first get() here creates the presenter through its factory; later calls on the same
    // component reuse it.
    ActivityInjector.inject(instance, changePhonePresenterProvider.get());
    // Unlike the presenter, a CountDownHelper is created anew on each injection, so two activities
    // that share a presenter still get separate helpers.
    ChangePhoneActivityInjector.injectSessionManager(instance, new CountDownHelper());
    return instance;
  }

  /**
   * Not wrapped in DoubleCheck, so every get() asks appComponent again and passes the result
   * through Preconditions.checkNotNull.
   */
  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent appComponent;

    ServiceContainerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceContainer get() {
      // If appComponent returns null, checkNotNull throws a NullPointerException with this
      // message, so null never reaches a factory.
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
   * Holds the two inputs until build(); the setters return this, so calls chain as
   * builder().module(m).appComponent(c).build().
   */
  public static final class ChangePhoneComponentBuilder {
    private ThirteenthModule module;

    private AppComponent appComponent;

    private ChangePhoneComponentBuilder() {}

    public ChangePhoneComponent build() {
      // The module is checked first, so when neither value was set the exception names
      // ThirteenthModule, not AppComponent.
      if (module == null) {
        throw new IllegalStateException(ThirteenthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangePhoneComponentImpl(this);
    }

    public ChangePhoneComponentBuilder module(ThirteenthModule module) {
      // A null argument fails here at once, so build() only catches a setter that was never
      // called; a second call replaces the first value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ChangePhoneComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
