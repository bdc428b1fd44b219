/*
 * Builds the single AddressPresenter2 used by RefundManageActivity out of an AppComponent and a
 * RefundManageModule. The four AppComponent adapters feed a cached RefundManageUseCase. The module
 * turns that into the MineApiBundle04 requests object and supplies the callbacks object on its
 * own. The presenter factory then combines both with the DataManager, Application, AppPreferences
 * and Navigator adapters. Only the use case, the two module results and the presenter are cached;
 * the adapters ask the AppComponent anew on every get().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RefundManageActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.DoubleCheck;

/**
 * A single-screen injector: one inject method and one cached presenter per built component.
 */
public final class RefundManageComponentImpl implements RefundManageActivityInjector2 {
    private Provider<ServiceContainer> configProvider;

    private Provider<AppPreferences> repositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Cached through DoubleCheck, and read only by the requests provider.
     */
    private Provider<RefundManageUseCase> useCaseProvider;

    private Provider<MineApiBundle04.MineApiRequests04> presenterProvider;

    private Provider<MineApiBundle04.MineApiCallbacks04> routerProvider;

    private Provider<DataManager> storeProvider;

    /**
     * Same source as repositoryProvider, the appPreferences() accessor. This copy goes to the
     * presenter while the other goes to the use case.
     */
    private Provider<AppPreferences> managerProvider;

    private Provider<Navigator> serviceProvider;

    /**
     * Holds the presenter, not an injector. Once created it is reused for every inject call on
     * this component.
     */
    private Provider<AddressPresenter2> activityInjector;

    /**
     * Reachable only through Builder.build, which guarantees both builder fields are non-null
     * here.
     */
    private RefundManageComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each line may read only fields assigned on earlier lines, because the factories capture the
     * current field values; reordering would hand them null. The builder itself is not kept, so
     * later changes to it do not affect this component.
     */
    private void initialize(final Builder builder) {
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Lazily built on the first get() and then reused. DoubleCheck also keeps two threads from
        // creating it twice.
        this.useCaseProvider = DoubleCheck.provider(RefundManageUseCaseFactory.create(configProvider, repositoryProvider, gsonProvider, applicationProvider));
        this.presenterProvider = DoubleCheck.provider(RefundManagePresenterProviderFactory.provide(builder.module, useCaseProvider));
        // Depends on the module alone.
        this.routerProvider = DoubleCheck.provider(RefundManageViewProviderFactory.provide(builder.module));
        this.storeProvider = new StoreProvider(builder.appComponent);
        this.managerProvider = new ManagerProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // Made last since it needs the six providers above.
        this.activityInjector = DoubleCheck.provider(AddressPresenterFactory2.create(presenterProvider, routerProvider, storeProvider, applicationProvider, managerProvider, serviceProvider));
    }

    @Override
    public void inject(RefundManageActivity activity) {
        injectRefundManageActivity(activity);
    }

    /**
     * Each call asks the memoized provider, so repeated injections receive the same
     * AddressPresenter2 instance.
     */
    private RefundManageActivity injectRefundManageActivity(RefundManageActivity instance) {
        ActivityInjector.inject(instance, activityInjector.get());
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
            // A null from navigator() surfaces here as a NullPointerException with the message
            // shown. This happens at lookup time rather than when the component is built.
            return checkNotNull(appComponent.navigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ManagerProvider implements Provider<AppPreferences> {
        private final AppComponent appComponent;

        ManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppPreferences get() {
            return provideManager();
        }

        public AppPreferences provideManager() {
            return checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class StoreProvider implements Provider<DataManager> {
        private final AppComponent appComponent;

        StoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager get() {
            return provideStore();
        }

        public DataManager provideStore() {
            return checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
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
        private RefundManageModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Reports a missing module first, then a missing AppComponent, each as an
         * IllegalStateException naming the type. A successful call yields a new component with its
         * own caches.
         */
        public RefundManageActivityInjector2 build() {
            if (module == null) {
                throw new IllegalStateException(RefundManageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RefundManageComponentImpl(this);
        }

        public Builder setModule(RefundManageModule module) {
            // Null is rejected here with a NullPointerException instead of waiting for build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
