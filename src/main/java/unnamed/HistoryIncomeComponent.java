/*
 * Builds the object graph for HistoryIncomeActivity and puts a DataPresenter into it. App-wide
 * services come from the AppComponent through small adapter providers, and the screen's model and
 * view come from the ImageModule. initialize() chains them so that HistoryIncomeModel feeds the
 * ImageModel, which, with the view and four app services, feeds the presenter. The model,
 * ImageModel, view and presenter are each wrapped in DoubleCheck, so one component yields one of
 * each however often inject runs.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.HistoryIncomeActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires the income history screen: HistoryIncomeModel as its model, the screen from ImageModule as
 * its view, and a DataPresenter over both, one per component. Built only through Builder, which
 * needs the AppComponent and the ImageModule.
 */
public final class HistoryIncomeComponent implements HistoryIncomeActivityInjector2 {
  /**
   * This and the next three providers read from the AppComponent on every get(). They hold no
   * cached value of their own.
   */
  private Provider<ServiceContainer> serviceContainerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so modelProvider receives the same HistoryIncomeModel on each call.
   */
  private Provider<HistoryIncomeModel> historyModelProvider;

  private Provider<ImageHolder.ImageModel> modelProvider;

  private Provider<ImageHolder.ImageView> viewProvider;

  /**
   * Like the first four, these three read from the AppComponent on every get().
   */
  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Held once per component, so every inject call on this component hands out the same
   * DataPresenter.
   */
  private Provider<DataPresenter> presenterProvider;

  private HistoryIncomeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to make the component, since the constructor is private. build() checks that both
   * parts were set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields assigned before it, so the order matters.
   */
  private void initialize(final Builder builder) {
    this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.historyModelProvider =
        DoubleCheck.provider(
            HistoryIncomeModelFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));
    // Must come after historyModelProvider is assigned, because ModelProvider stores the field's
    // value at construction. Built earlier, it would hold null and fail with a
    // NullPointerException on the first get().
    this.modelProvider = DoubleCheck.provider(new ModelProvider(builder.module, historyModelProvider));
    this.viewProvider = DoubleCheck.provider(new ViewProvider(builder.module));
    this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);
    this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
    this.navigatorProvider = new NavigatorProvider(builder.appComponent);
    // The presenter reads six providers, so all of them, including applicationProvider from the
    // top, must be assigned above this step.
    this.presenterProvider =
        DoubleCheck.provider(
            DataPresenterFactory.create(
                modelProvider, viewProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));
  }

  @Override
  public void inject(HistoryIncomeActivity activity) {
    // The first call builds the whole chain (model, ImageModel, view, presenter), and later calls
    // reuse those. Two activities injected by one component therefore share one presenter.
    ActivityInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private ImageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the missing type if either setter was skipped, so
     * the component never starts with a null module or AppComponent.
     */
    public HistoryIncomeActivityInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HistoryIncomeComponent(this);
    }

    public Builder setModule(ImageModule module) {
      // Null is rejected here with a NullPointerException, before build() is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  static class ModelProvider implements Provider<ImageHolder.ImageModel> {
    private final ImageModule module;
    private final Provider<HistoryIncomeModel> historyModelProvider;

    ModelProvider(ImageModule module, Provider<HistoryIncomeModel> historyModelProvider) {
      this.module = module;
      this.historyModelProvider = historyModelProvider;
    }

    @Override
    public ImageHolder.ImageModel get() {
      // Asks for the cached HistoryIncomeModel and passes it to the module. If the module returns
      // null, checkNotNull throws a NullPointerException with the message shown.
      return Preconditions.checkNotNull(
          module.provideModel(historyModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  static class ViewProvider implements Provider<ImageHolder.ImageView> {
    private final ImageModule module;

    ViewProvider(ImageModule module) {
      this.module = module;
    }

    @Override
    public ImageHolder.ImageView get() {
      // Same null rule as ModelProvider. The DoubleCheck around this provider means the module is
      // asked only once per component.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  static class ServiceContainerProvider implements Provider<ServiceContainer> {
    private final AppComponent component;

    ServiceContainerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceContainer get() {
      // A null from the AppComponent throws at this call, and the other AppComponent adapters
      // below follow the same pattern.
      return Preconditions.checkNotNull(component.serviceContainer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DataRepositoryProvider implements Provider<DataRepository> {
    private final AppComponent component;

    DataRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(component.dataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AccountManagerProvider implements Provider<AccountManager> {
    private final AppComponent component;

    AccountManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class NavigatorProvider implements Provider<Navigator> {
    private final AppComponent component;

    NavigatorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
