/*
 * Gives RedEnvelopesTransparentActivity a QueryPresenter3 built from an ActivityModule2 and an
 * AppComponent. The Builder from builder() must be given both inputs before build() accepts it;
 * the private constructor then calls initialize() to assign the provider fields in dependency
 * order. Seven nested providers each pass through one AppComponent service. DoubleCheck-wrapped
 * factories layer a PlatformPackagePresenter, the module's MapQueryContract2 presenter and view,
 * and finally QueryPresenter3, which also takes four pass-throughs. inject() is the only place a
 * presenter is requested, so DoubleCheck's deferral means none exists before the first inject
 * call.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.RedEnvelopesTransparentActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class RedEnvelopesTransparentComponent implements RedEnvelopesSubcomponent {

    /**
     * Cached per component by DoubleCheck. It feeds only the module presenter factory.
     */
    private Provider<PlatformPackagePresenter> requestPresenterProvider;

    /**
     * Holds the module-made presenter, which is created from the cached request presenter.
     */
    private Provider<MapQueryContract2.Presenter> presenterProvider;

    private Provider<MapQueryContract2.View2> view2Provider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * The provider that inject() consumes. One QueryPresenter3 is made per component, so every
     * activity injected through this instance shares it.
     */
    private Provider<QueryPresenter3> queryPresenterProvider;

    private Provider<Application> applicationProvider;

    private Provider<ServiceContainer> apiServiceProvider;

    /**
     * Same type as appPreferencesProvider but filled from AppComponent.dataManager2(), a separate
     * method. It is given only to the request presenter factory.
     */
    private Provider<AppPreferences> dataManager2Provider;
    private Provider<Gson> gsonProvider;

    /**
     * Accumulates the ActivityModule2 and the AppComponent. Null arguments fail immediately with a
     * NullPointerException, and calling a setter again overwrites the stored value.
     */
    public static final class Builder {

        private ActivityModule2 module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule2(ActivityModule2 activityModule2) {
            this.module = Preconditions.checkNotNull(activityModule2);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module before the AppComponent, so if both are missing the error reports
         * ActivityModule2.
         */
        public RedEnvelopesSubcomponent build() {
            if (this.module == null) {
                throw new IllegalStateException(ActivityModule2.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new RedEnvelopesTransparentComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so construction happens only via build() after its checks. The builder is read
     * during initialize() and not retained.
     */
    private RedEnvelopesTransparentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * create() captures each field's value at the moment it runs, so an unassigned field would be
     * passed as null. The DataManager, AppPreferences and Navigator pass-throughs are therefore
     * set before the QueryPresenterFactory3 line that needs them.
     */
    private void initialize(Builder builder) {
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.dataManager2Provider = new DataManager2Provider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // Requires the four AppComponent providers assigned just above. The DoubleCheck wrapper
        // sets it apart from the pass-throughs, which go back to the AppComponent on each get().
        this.requestPresenterProvider = DoubleCheck.provider(PlatformPackagePresenter_Factory.create(this.apiServiceProvider, this.dataManager2Provider, this.gsonProvider, this.applicationProvider));
        // Needs both the module and the request presenter provider assigned just above.
        this.presenterProvider = DoubleCheck.provider(ActivityModule2_PresenterFactory.create(builder.module, this.requestPresenterProvider));
        this.view2Provider = DoubleCheck.provider(ActivityModule2_View2Factory.create(builder.module));
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        // Set last because it depends on six earlier fields.
        this.queryPresenterProvider = DoubleCheck.provider(QueryPresenterFactory3.create(this.presenterProvider, this.view2Provider, this.dataManagerProvider, this.applicationProvider, this.appPreferencesProvider, this.appConfigProvider));
    }

    @Override
    public void inject(RedEnvelopesTransparentActivity redEnvelopesTransparentActivity) {
        injectRedEnvelopesTransparentActivity(redEnvelopesTransparentActivity);
    }

    private RedEnvelopesTransparentActivity injectRedEnvelopesTransparentActivity(RedEnvelopesTransparentActivity redEnvelopesTransparentActivity) {
        // The first call makes DoubleCheck run the QueryPresenterFactory3 factory; later calls
        // return the stored instance.
        ActivityViewModelInjector.injectPresenter(redEnvelopesTransparentActivity, this.queryPresenterProvider.get());
        return redEnvelopesTransparentActivity;
    }

    /**
     * Does no caching of its own: every get() asks the AppComponent for apiService() again. A null
     * result raises NullPointerException with the message given. All seven nested providers share
     * this shape.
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
     * Provides AppPreferences, but through dataManager2() rather than appPreferences().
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
     * Both the request presenter and QueryPresenter3 factories draw on this. Each of their get()
     * calls forwards application() after the null check.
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
     * Returns the Navigator from appConfig() unchanged once it is confirmed non-null.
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
