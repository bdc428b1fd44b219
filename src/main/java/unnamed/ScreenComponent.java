/*
 * Provides ScreenActivity with a MessagePresenter composed from a ScreenModule and an
 * AppComponent. builder() gives a Builder that needs both values before build() will construct
 * anything; the private constructor then calls initialize(), which assigns each provider before
 * any factory that uses it. Seven nested providers relay single AppComponent services.
 * DoubleCheck-wrapped factories stack GoodsGamePresenter, the module's TripleRequestContract
 * presenter and view, and MessagePresenter, which also takes four relays. inject() requests only
 * the MessagePresenter, and DoubleCheck does not run a factory until its first get().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class ScreenComponent implements ScreenSubcomponent {

    /**
     * DoubleCheck keeps one GoodsGamePresenter per component, and it goes only to the module
     * presenter factory.
     */
    private Provider<GoodsGamePresenter> requestPresenterProvider;

    private Provider<TripleRequestContract.Presenter> presenterProvider;

    private Provider<TripleRequestContract.View2> view2Provider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * The provider used by inject(). Because it is cached, every ScreenActivity injected through
     * one component shares one MessagePresenter.
     */
    private Provider<MessagePresenter> messagePresenterProvider;

    private Provider<Application> applicationProvider;

    private Provider<ServiceContainer> apiServiceProvider;

    /**
     * A separate AppPreferences binding, read from AppComponent.dataManager2(). It feeds only the
     * request presenter factory, not MessagePresenter.
     */
    private Provider<AppPreferences> dataManager2Provider;
    private Provider<Gson> gsonProvider;

    /**
     * Stores the module and the AppComponent. Passing null to either setter throws
     * NullPointerException at once, and a second call overwrites the first.
     */
    public static final class Builder {

        private ScreenModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder screenModule(ScreenModule screenModule) {
            this.module = Preconditions.checkNotNull(screenModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module before the AppComponent, so when nothing was set the message names
         * ScreenModule.
         */
        public ScreenSubcomponent build() {
            if (this.module == null) {
                throw new IllegalStateException(ScreenModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new ScreenComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private: only build(), after its checks, creates components. The builder is read in
     * initialize() and then dropped.
     */
    private ScreenComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * A factory receives the fields' values as they stand when create() is called, so a field not
     * yet assigned would be passed as null. For that reason the three relays below come before the
     * MessagePresenterFactory line.
     */
    private void initialize(Builder builder) {
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.dataManager2Provider = new DataManager2Provider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // Uses the four providers assigned just above. It is wrapped with DoubleCheck, unlike
        // the pass-throughs, which go back to the AppComponent on each get().
        this.requestPresenterProvider = DoubleCheck.provider(GoodsGamePresenter_Factory.create(this.apiServiceProvider, this.dataManager2Provider, this.gsonProvider, this.applicationProvider));
        // Uses the module and the request presenter provider, so it must follow that line.
        this.presenterProvider = DoubleCheck.provider(ScreenModule_PresenterFactory.create(builder.module, this.requestPresenterProvider));
        this.view2Provider = DoubleCheck.provider(ScreenModule_View2Factory.create(builder.module));
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        // Placed last because its six inputs are all assigned above.
        this.messagePresenterProvider = DoubleCheck.provider(MessagePresenterFactory.create(this.presenterProvider, this.view2Provider, this.dataManagerProvider, this.applicationProvider, this.appPreferencesProvider, this.appConfigProvider));
    }

    @Override
    public void inject(ScreenActivity screenActivity) {
        injectScreenActivity(screenActivity);
    }

    private ScreenActivity injectScreenActivity(ScreenActivity screenActivity) {
        // The first call triggers DoubleCheck to build MessagePresenter; later calls reuse it.
        ActivityViewModelInjector.injectPresenter(screenActivity, this.messagePresenterProvider.get());
        return screenActivity;
    }

    /**
     * No caching here: each get() calls AppComponent.apiService() afresh, and a null result raises
     * NullPointerException with the message below. All seven nested providers share this shape.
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
     * Declared as an AppPreferences provider, yet it reads dataManager2() rather than
     * appPreferences().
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
     * Both the GoodsGamePresenter and MessagePresenter factories take this. Each of their get()
     * calls forwards application() after the check.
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
     * Passes along appConfig()'s value as a Navigator once it is known to be non-null.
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
