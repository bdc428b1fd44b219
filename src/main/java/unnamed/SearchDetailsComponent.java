/*
 * Injects a SubmitPresenter into SearchDetailsActivity, assembled from a SearchDetailsModule and
 * an AppComponent. A caller obtains a Builder from builder(), provides both values and calls
 * build(); the private constructor then runs initialize(), which fills the provider fields in
 * dependency order. Seven nested classes relay one AppComponent service each. DoubleCheck-wrapped
 * factories build a GoodsSearchPresenter, the module's SingleQueryContract presenter and view, and
 * a SubmitPresenter that also draws on four relays. The only consumer is inject(); DoubleCheck
 * postpones each factory until its first get(), which inject() triggers.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.SearchDetailsActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class SearchDetailsComponent implements SearchDetailsSubcomponent {

    /**
     * One GoodsSearchPresenter per component thanks to DoubleCheck. It is consumed only by the
     * module presenter factory.
     */
    private Provider<GoodsSearchPresenter> requestPresenterProvider;

    private Provider<SingleQueryContract.Presenter> presenterProvider;

    private Provider<SingleQueryContract.View2> view2Provider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * The provider that inject() reads. As it is cached, activities injected through one component
     * share a single SubmitPresenter.
     */
    private Provider<SubmitPresenter> submitPresenterProvider;

    private Provider<Application> applicationProvider;

    private Provider<ServiceContainer> apiServiceProvider;

    /**
     * Shares its type with appPreferencesProvider but is a distinct binding from
     * AppComponent.dataManager2(). Only the request presenter factory takes it.
     */
    private Provider<AppPreferences> dataManager2Provider;
    private Provider<Gson> gsonProvider;

    /**
     * Keeps the module and the AppComponent until build(). A null argument to either setter throws
     * NullPointerException immediately, and repeating a setter keeps the newest value.
     */
    public static final class Builder {

        private SearchDetailsModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder searchDetailsModule(SearchDetailsModule searchDetailsModule) {
            this.module = Preconditions.checkNotNull(searchDetailsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is tested first, so a builder with neither value fails naming
         * SearchDetailsModule.
         */
        public SearchDetailsSubcomponent build() {
            if (this.module == null) {
                throw new IllegalStateException(SearchDetailsModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new SearchDetailsComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so components are made only through build() after validation. The builder is
     * consumed in initialize() and not held.
     */
    private SearchDetailsComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Factories capture field values at the moment create() runs, so an unassigned field would be
     * passed as null. This is why the DataManager, AppPreferences and Navigator relays are
     * assigned before the SubmitPresenterFactory line.
     */
    private void initialize(Builder builder) {
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.dataManager2Provider = new DataManager2Provider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // Needs the four AppComponent providers assigned just above. It is wrapped with
        // DoubleCheck, whereas the pass-throughs call the AppComponent on every get().
        this.requestPresenterProvider = DoubleCheck.provider(GoodsSearchPresenter_Factory.create(this.apiServiceProvider, this.dataManager2Provider, this.gsonProvider, this.applicationProvider));
        // Needs the module and the request presenter provider, so it must follow the line above.
        this.presenterProvider = DoubleCheck.provider(SearchDetailsModule_PresenterFactory.create(builder.module, this.requestPresenterProvider));
        this.view2Provider = DoubleCheck.provider(SearchDetailsModule_View2Factory.create(builder.module));
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        // Last, because it consumes six providers assigned earlier.
        this.submitPresenterProvider = DoubleCheck.provider(SubmitPresenterFactory.create(this.presenterProvider, this.view2Provider, this.dataManagerProvider, this.applicationProvider, this.appPreferencesProvider, this.appConfigProvider));
    }

    @Override
    public void inject(SearchDetailsActivity searchDetailsActivity) {
        injectSearchDetailsActivity(searchDetailsActivity);
    }

    private SearchDetailsActivity injectSearchDetailsActivity(SearchDetailsActivity searchDetailsActivity) {
        // On the first call DoubleCheck creates the SubmitPresenter; subsequent calls return the
        // same instance.
        ActivityViewModelInjector.injectPresenter(searchDetailsActivity, this.submitPresenterProvider.get());
        return searchDetailsActivity;
    }

    /**
     * A relay with no cache: every get() calls apiService() on the AppComponent, and a null result
     * throws NullPointerException with the message shown. The other six nested providers follow
     * this pattern.
     */
    static class ApiServiceProvider implements Provider<ServiceContainer> {
        private final AppComponent component;

        ApiServiceProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public ServiceContainer get() {
            return provideApiService();
        }

        public ServiceContainer provideApiService() {
            return Preconditions.checkNotNull(this.component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provides AppPreferences through dataManager2(), not appPreferences().
     */
    static class DataManager2Provider implements Provider<AppPreferences> {
        private final AppComponent component;

        DataManager2Provider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public AppPreferences get() {
            return provideDataManager2();
        }

        public AppPreferences provideDataManager2() {
            return Preconditions.checkNotNull(this.component.dataManager2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Gson get() {
            return provideGson();
        }

        public Gson provideGson() {
            return Preconditions.checkNotNull(this.component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class DataManagerProvider implements Provider<DataManager> {
        private final AppComponent component;

        DataManagerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public DataManager get() {
            return provideDataManager();
        }

        public DataManager provideDataManager() {
            return Preconditions.checkNotNull(this.component.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Given to both the GoodsSearchPresenter and SubmitPresenter factories. Each get() forwards
     * application() after the null check.
     */
    static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Application get() {
            return provideApplication();
        }

        public Application provideApplication() {
            return Preconditions.checkNotNull(this.component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class AppPreferencesProvider implements Provider<AppPreferences> {
        private final AppComponent component;

        AppPreferencesProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public AppPreferences get() {
            return provideAppPreferences();
        }

        public AppPreferences provideAppPreferences() {
            return Preconditions.checkNotNull(this.component.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the non-null result of appConfig(), typed as Navigator.
     */
    static class AppConfigProvider implements Provider<Navigator> {
        private final AppComponent component;

        AppConfigProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Navigator get() {
            return provideAppConfig();
        }

        public Navigator provideAppConfig() {
            return Preconditions.checkNotNull(this.component.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
