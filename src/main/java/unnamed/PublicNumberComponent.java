/*
 * Wires a FetchPresenter into PublicNumberActivity, built from a PublicNumberModule and an
 * AppComponent. A caller gets a Builder through builder(), sets both inputs and calls build(); the
 * private constructor then runs initialize(), which assigns every provider field in dependency
 * order. Seven nested pass-through providers forward AppComponent services, and
 * DoubleCheck-wrapped factories sit on top of them: the request presenter feeds the module's
 * presenter, which joins the view and four pass-throughs in the FetchPresenter factory.
 * DoubleCheck defers each factory until its first get(), and that first get() happens inside
 * inject().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.PublicNumberActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class PublicNumberComponent implements PublicNumberSubcomponent {

    /**
     * Cached by DoubleCheck, so the module presenter receives one WxRequestPresenter per component
     * instance.
     */
    private Provider<WxRequestPresenter> requestPresenterProvider;

    private Provider<MapQueryContract.Presenter> presenterProvider;

    private Provider<MapQueryContract.View2> view2Provider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * Read only by injectPublicNumberActivity. Because it is cached, injecting two activities
     * through the same component gives both the same FetchPresenter.
     */
    private Provider<FetchPresenter> fetchPresenterProvider;
    private Provider<Application> applicationProvider;
    private Provider<ServiceContainer> apiServiceProvider;
    /**
     * Has the same type as appPreferencesProvider but is a separate binding, filled from
     * AppComponent.dataManager2() instead of appPreferences(). Only the request presenter factory
     * uses it.
     */
    private Provider<AppPreferences> dataManager2Provider;
    private Provider<Gson> gsonProvider;

    /**
     * Holds the two required inputs until build(). Each setter rejects null at once with a
     * NullPointerException from Preconditions, and a repeated call replaces the earlier value.
     */
    public static final class Builder {

        private PublicNumberModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder publicNumberModule(PublicNumberModule publicNumberModule) {
            this.module = Preconditions.checkNotNull(publicNumberModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked first, so when neither input was set the exception names
         * PublicNumberModule. A component is created only when both are set.
         */
        public PublicNumberSubcomponent build() {
            if (this.module == null) {
                throw new IllegalStateException(PublicNumberModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new PublicNumberComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so only Builder.build() can construct one, after its checks. The builder's fields
     * are read once in initialize() and not kept.
     */
    private PublicNumberComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each create() call receives the current value of the fields passed to it, so a field not yet
     * assigned would go in as null. For that reason dataManagerProvider, appPreferencesProvider
     * and appConfigProvider are set before the FetchPresenter factory that takes them.
     */
    private void initialize(Builder builder) {
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.dataManager2Provider = new DataManager2Provider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // Needs the four AppComponent providers assigned just above. It is wrapped with
        // DoubleCheck, unlike the pass-throughs, which go back to the AppComponent on every
        // get().
        this.requestPresenterProvider = DoubleCheck.provider(WxRequestPresenter_Factory.create(this.apiServiceProvider, this.dataManager2Provider, this.gsonProvider, this.applicationProvider));
        // Captures the module instance and the cached request presenter provider, so it has to
        // come after the line above.
        this.presenterProvider = DoubleCheck.provider(PublicNumberModule_PresenterFactory.create(builder.module, this.requestPresenterProvider));
        // Depends only on the module, not on any AppComponent service.
        this.view2Provider = DoubleCheck.provider(PublicNumberModule_View2Factory.create(builder.module));
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.fetchPresenterProvider = DoubleCheck.provider(FetchPresenterFactory.create(this.presenterProvider, this.view2Provider, this.dataManagerProvider, this.applicationProvider, this.appPreferencesProvider, this.appConfigProvider));
    }

    @Override
    public void inject(PublicNumberActivity publicNumberActivity) {
        injectPublicNumberActivity(publicNumberActivity);
    }

    private PublicNumberActivity injectPublicNumberActivity(PublicNumberActivity publicNumberActivity) {
        // On the first call DoubleCheck runs the FetchPresenter factory. Every later call on this
        // component returns that same object.
        ActivityViewModelInjector.injectPresenter(publicNumberActivity, this.fetchPresenterProvider.get());
        return publicNumberActivity;
    }

    /**
     * Forwards without caching: each get() calls AppComponent.apiService() again. A null result
     * becomes a NullPointerException carrying the message below. The other six nested providers
     * follow the same pattern.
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
     * Declared as a Provider of AppPreferences, yet it reads dataManager2(), a different component
     * method from the one AppPreferencesProvider calls.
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
     * Shared by both the request presenter factory and the FetchPresenter factory. Each get()
     * forwards application() after the null check.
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
     * Typed Navigator even though it calls appConfig(). The result passes through unchanged once
     * the null check succeeds.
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
