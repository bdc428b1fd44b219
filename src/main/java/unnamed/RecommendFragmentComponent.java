/*
 * Supplies RecommendFragment with a SimplePresenter.Empty assembled from a RecommendModule and an
 * AppComponent. builder() returns a Builder that must receive both before build(); the private
 * constructor then runs initialize(), which fills each provider field before a later factory takes
 * it. Seven nested classes each forward one AppComponent service. DoubleCheck-wrapped factories
 * chain PresenterWithoutRequest into the module's EmptyContract presenter, and then into the
 * SimplePresenter.Empty factory alongside the view and four pass-throughs. inject() hands the
 * result to FragmentInjector; DoubleCheck defers each factory until its first get(), which is
 * reached from inject().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.RecommendFragment;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class RecommendFragmentComponent implements RecommendSubcomponent {

    /**
     * One PresenterWithoutRequest per component instance, since DoubleCheck caches it. Only the
     * module presenter factory consumes it.
     */
    private Provider<PresenterWithoutRequest> requestPresenterProvider;

    private Provider<EmptyContract.Presenter> presenterProvider;

    private Provider<EmptyContract.View2> view2Provider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * The single provider that inject() reads. It is cached, so two fragments injected by one
     * component share one SimplePresenter.Empty.
     */
    private Provider<SimplePresenter.Empty> simplePresenterProvider;

    private Provider<Application> applicationProvider;

    private Provider<ServiceContainer> apiServiceProvider;

    /**
     * A second AppPreferences-typed field, distinct from appPreferencesProvider. It reads
     * AppComponent.dataManager2() and goes only to the request presenter factory.
     */
    private Provider<AppPreferences> dataManager2Provider;
    private Provider<Gson> gsonProvider;

    /**
     * Keeps the module and the AppComponent until build(). A setter given null throws
     * NullPointerException at once, and setting a value twice keeps the later one.
     */
    public static final class Builder {

        private RecommendModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder recommendModule(RecommendModule recommendModule) {
            this.module = Preconditions.checkNotNull(recommendModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Tests the module before the AppComponent, so a builder with nothing set fails with a
         * message naming RecommendModule.
         */
        public RecommendSubcomponent build() {
            if (this.module == null) {
                throw new IllegalStateException(RecommendModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new RecommendFragmentComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }

    /**
     * The only way to get a component, because the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    private RecommendFragmentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Factories receive the field values as they stand when create() runs, so a field used before
     * its assignment would be passed as null. That is why the three pass-throughs below are set
     * ahead of the SimplePresenterFactory2 line.
     */
    private void initialize(Builder builder) {
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.dataManager2Provider = new DataManager2Provider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // Uses the four providers assigned just above. It is wrapped with DoubleCheck, whereas
        // the pass-throughs call the AppComponent on every get().
        this.requestPresenterProvider = DoubleCheck.provider(PresenterWithoutRequest_Factory.create(this.apiServiceProvider, this.dataManager2Provider, this.gsonProvider, this.applicationProvider));
        // Must follow the request presenter line, because it captures that provider together with
        // the module.
        this.presenterProvider = DoubleCheck.provider(RecommendModule_PresenterFactory.create(builder.module, this.requestPresenterProvider));
        // Built from the module alone; no AppComponent service is involved.
        this.view2Provider = DoubleCheck.provider(RecommendModule_View2Factory.create(builder.module));
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        // Assigned last because it takes six providers that are set across this method.
        this.simplePresenterProvider = DoubleCheck.provider(SimplePresenterFactory2.create(this.presenterProvider, this.view2Provider, this.dataManagerProvider, this.applicationProvider, this.appPreferencesProvider, this.appConfigProvider));
    }

    @Override
    public void inject(RecommendFragment recommendFragment) {
        injectRecommendFragment(recommendFragment);
    }

    private RecommendFragment injectRecommendFragment(RecommendFragment recommendFragment) {
        // The first use runs the factory chain through DoubleCheck. Repeated injections reuse the
        // same presenter.
        FragmentInjector.injectPresenter(recommendFragment, this.simplePresenterProvider.get());
        return recommendFragment;
    }

    /**
     * Plain forwarding: every get() calls apiService() on the AppComponent, with no caching here.
     * A null result throws NullPointerException with the message shown. The remaining nested
     * providers work the same way.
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
     * Typed AppPreferences, yet backed by dataManager2() rather than appPreferences().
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
     * Used by two factories, the request presenter and SimplePresenter.Empty. Each of their get()
     * calls reaches application() anew.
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
     * Forwards appConfig() as a Navigator after the null check.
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
