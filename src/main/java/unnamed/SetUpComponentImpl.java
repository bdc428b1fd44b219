/*
 * Assembles an AppUpdatePresenter for SetUpActivity and, after handing it over, gives the activity
 * a Navigator as a second dependency. initialize builds a cached AppUpdateRepository from the
 * AppComponent's ServiceContainer, AppPreferences, Gson and Application. ConfigModule derives the
 * MineApiBundle07 model from that repository and supplies the view on its own. Both are then
 * joined with DataRepository, Application, AccountManager and Navigator lookups into the cached
 * presenter. The component also keeps the AppComponent itself, because the injection step queries
 * navigator() directly rather than through serviceProvider.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SetUpActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.DoubleCheck;

public final class SetUpComponentImpl implements SetUpActivityInjector2 {
    private Provider<ServiceContainer> configProvider;

    private Provider<AppPreferences> repositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Despite the field name this holds the AppUpdateRepository. It is cached and read only by the
     * model provider.
     */
    private Provider<AppUpdateRepository> useCaseProvider;

    private Provider<MineApiBundle07.AppUpdateModel> presenterProvider;

    private Provider<MineApiBundle07.AppUpdateView> routerProvider;

    private Provider<DataRepository> storeProvider;

    private Provider<AccountManager> managerProvider;

    private Provider<Navigator> serviceProvider;

    /**
     * Supplies the AppUpdatePresenter, created on the first get() and reused after that.
     */
    private Provider<AppUpdatePresenter> activityInjector;

    /**
     * Set at the end of initialize and read only by the injection helper. It is the same
     * AppComponent the adapters wrap.
     */
    private AppComponent commonComponent;

    private SetUpComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Factories capture the provider fields at the time of the call, so each line must follow the
     * lines whose fields it reads, or it would pass null. commonComponent is assigned last, but
     * nothing in initialize reads it, so its position does not matter.
     */
    private void initialize(final Builder builder) {
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Lazy and cached: DoubleCheck builds the repository on the first get() and returns it
        // afterwards, only once even under concurrent calls.
        this.useCaseProvider = DoubleCheck.provider(AppUpdateRepositoryFactory.create(configProvider, repositoryProvider, gsonProvider, applicationProvider));
        this.presenterProvider = DoubleCheck.provider(ConfigWithProviderFactory.create(builder.module, useCaseProvider));
        // Built from ConfigModule alone.
        this.routerProvider = DoubleCheck.provider(ConfigFactory.create(builder.module));
        this.storeProvider = new StoreProvider(builder.appComponent);
        this.managerProvider = new ManagerProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // Assigned after the six providers it depends on.
        this.activityInjector = DoubleCheck.provider(AppUpdatePresenterFactory.create(presenterProvider, routerProvider, storeProvider, applicationProvider, managerProvider, serviceProvider));
        this.commonComponent = builder.appComponent;
    }

    @Override
    public void inject(SetUpActivity activity) {
        injectSetUpActivity(activity);
    }

    /**
     * The presenter is passed first, then the Navigator. The Navigator is fetched from the
     * AppComponent on each call and null-checked here. A null navigator() therefore fails with a
     * NullPointerException after ActivityInjector.inject has already run.
     */
    private SetUpActivity injectSetUpActivity(SetUpActivity instance) {
        ActivityInjector.inject(instance, activityInjector.get());
        SetUpActivityInjector.injectDependency(instance, checkNotNull(commonComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    static class ServiceProvider implements Provider<Navigator> {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Navigator get() {
            return provideService();
        }

        public Navigator provideService() {
            return checkNotNull(appComponent.navigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ManagerProvider implements Provider<AccountManager> {
        private final AppComponent appComponent;

        ManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountManager get() {
            return provideManager();
        }

        /**
         * A null from accountManager() turns into a NullPointerException with the message shown
         * when get() is called.
         */
        public AccountManager provideManager() {
            return checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class StoreProvider implements Provider<DataRepository> {
        private final AppComponent appComponent;

        StoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataRepository get() {
            return provideStore();
        }

        public DataRepository provideStore() {
            return checkNotNull(appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return provideApplication();
        }

        public Application provideApplication() {
            return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return provideGson();
        }

        public Gson provideGson() {
            return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class RepositoryProvider implements Provider<AppPreferences> {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppPreferences get() {
            return provideRepository();
        }

        public AppPreferences provideRepository() {
            return checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ConfigProvider implements Provider<ServiceContainer> {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceContainer get() {
            return provideConfig();
        }

        public ServiceContainer provideConfig() {
            return checkNotNull(appComponent.serviceContainer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ConfigModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * ConfigModule is checked first, then the AppComponent, each raising IllegalStateException
         * with the type's canonical name. A successful call returns a new component whose caches
         * are separate from earlier builds.
         */
        public SetUpActivityInjector2 build() {
            if (module == null) {
                throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SetUpComponentImpl(this);
        }

        public Builder setModule(ConfigModule module) {
            // A null module throws NullPointerException at once instead of at build time.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
