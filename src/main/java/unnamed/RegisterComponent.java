/*
 * Prepares RegisterActivity by setting a RegisterPresenter plus two helper objects. A Builder from
 * builder() must hold a RegisterModule and an AppComponent before build() succeeds, and the
 * private constructor then runs initialize() to assign the providers in dependency order. Seven
 * nested providers forward AppComponent services. DoubleCheck-wrapped factories chain a
 * RegisterDualRequestPresenter, the module's RegisterContract presenter and view, and the
 * RegisterPresenter, which also takes four pass-throughs. inject() sets the cached
 * RegisterPresenter first and then two freshly created helpers, so only the presenter is shared
 * between injections.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.RegisterActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class RegisterComponent implements RegisterSubcomponent {

    /**
     * Declared as RegisterDualRequestPresenter, although RegisterPresenter_Factory fills it.
     * DoubleCheck keeps one instance per component.
     */
    private Provider<RegisterDualRequestPresenter> requestPresenterProvider;

    private Provider<RegisterContract.Presenter> presenterProvider;

    private Provider<RegisterContract.View2> view2Provider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * The provider that inject() reads. Caching means every activity injected through one
     * component receives the same RegisterPresenter.
     */
    private Provider<RegisterPresenter> registerPresenterProvider;

    private Provider<Application> applicationProvider;

    private Provider<ServiceContainer> apiServiceProvider;

    /**
     * A second AppPreferences binding, taken from AppComponent.dataManager2() rather than
     * appPreferences(). Only the request presenter factory uses it.
     */
    private Provider<AppPreferences> dataManager2Provider;
    private Provider<Gson> gsonProvider;

    /**
     * Holds the module and the AppComponent. Either setter throws NullPointerException on a null
     * argument, and setting a value again replaces the old one.
     */
    public static final class Builder {

        private RegisterModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder registerModule(RegisterModule registerModule) {
            this.module = Preconditions.checkNotNull(registerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module check comes first, so an empty builder fails with a message naming
         * RegisterModule.
         */
        public RegisterSubcomponent build() {
            if (this.module == null) {
                throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new RegisterComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from build(). The builder's values are consumed in
     * initialize() and not stored.
     */
    private RegisterComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each create() call sees the fields' values as they are at that moment, and an unassigned
     * field would be passed as null. Hence the three pass-throughs are placed before the
     * RegisterPresenterFactory line.
     */
    private void initialize(Builder builder) {
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.dataManager2Provider = new DataManager2Provider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // Needs the four AppComponent providers assigned just above. It is wrapped with
        // DoubleCheck, while the pass-throughs call the AppComponent on every get().
        this.requestPresenterProvider = DoubleCheck.provider(RegisterPresenter_Factory.create(this.apiServiceProvider, this.dataManager2Provider, this.gsonProvider, this.applicationProvider));
        // Captures the module and the request presenter provider, so it must follow that
        // assignment.
        this.presenterProvider = DoubleCheck.provider(RegisterModule_PresenterFactory.create(builder.module, this.requestPresenterProvider));
        this.view2Provider = DoubleCheck.provider(RegisterModule_View2Factory.create(builder.module));
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        // Assigned last since it uses six providers set earlier in this method.
        this.registerPresenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create(this.presenterProvider, this.view2Provider, this.dataManagerProvider, this.applicationProvider, this.appPreferencesProvider, this.appConfigProvider));
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
        ActivityViewModelInjector.injectPresenter(registerActivity, this.registerPresenterProvider.get());
        // Unlike the presenter, this CountDownHelper and the DeviceIdProvider below are created
        // with new on every injection, with no provider or caching. Each activity therefore gets
        // its own pair, even when one component injects several.
        RegisterActivityMembersInjector.injectLoginPresenter(registerActivity, new CountDownHelper());
        RegisterActivityMembersInjector.injectUserPresenter(registerActivity, new DeviceIdProvider());
        return registerActivity;
    }

    /**
     * Forwards with no caching: every get() calls apiService() on the AppComponent again. A null
     * result throws NullPointerException with the message shown. The other six nested providers
     * behave identically.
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
     * Typed AppPreferences, but it calls dataManager2() instead of appPreferences().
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
     * Shared by the request presenter and RegisterPresenter factories. Each get() forwards
     * application() once it is non-null.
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
     * Hands back appConfig()'s result as a Navigator after the null check.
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
