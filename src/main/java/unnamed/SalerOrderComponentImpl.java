/*
 * Produces one SalerOrderPresenter per built component and passes it to both SalerOrderActivity
 * and SalerOrderFragment. initialize chains the providers. ServiceContainer, AppPreferences, Gson
 * and Application lookups on the AppComponent build a cached SalerOrderUseCase. SalerOrderModule
 * wraps it as the MineApiBundle05 requests object and supplies the callbacks object. The presenter
 * factory joins those with DataManager, Application, AppPreferences and Navigator lookups. Since
 * the presenter provider is memoized, the activity and the fragment injected through the same
 * component hold one shared presenter.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SalerOrderActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.SalerOrderFragment;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.DoubleCheck;

public final class SalerOrderComponentImpl implements SalerOrderInjector {
    private Provider<ServiceContainer> configProvider;

    private Provider<AppPreferences> repositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Memoized; the requests provider is its only reader.
     */
    private Provider<SalerOrderUseCase> useCaseProvider;

    private Provider<MineApiBundle05.MineApiRequests05> presenterProvider;

    private Provider<MineApiBundle05.MineApiCallbacks05> routerProvider;

    private Provider<DataManager> storeProvider;

    /**
     * Reads appPreferences() just as repositoryProvider does, through a separate adapter object
     * passed to the presenter factory.
     */
    private Provider<AppPreferences> managerProvider;

    private Provider<Navigator> serviceProvider;

    /**
     * Supplies the SalerOrderPresenter. The first get() creates it and later calls return that
     * instance.
     */
    private Provider<SalerOrderPresenter> activityInjector;

    /**
     * Only Builder.build calls this, after confirming the module and AppComponent are set.
     */
    private SalerOrderComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Assignments must stay in this order. A factory call captures the provider fields as they are
     * at that moment, so a field still unassigned would be passed as null. The Application adapter
     * is created once and passed to both the use case and the presenter factory.
     */
    private void initialize(final Builder builder) {
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Lazy and cached by DoubleCheck, which builds the use case on the first get() and
        // serializes that first build across threads.
        this.useCaseProvider = DoubleCheck.provider(SalerOrderUseCaseFactory.create(configProvider, repositoryProvider, gsonProvider, applicationProvider));
        this.presenterProvider = DoubleCheck.provider(SalerOrderPresenterProviderFactory.provide(builder.module, useCaseProvider));
        // Needs only the module, not the use case.
        this.routerProvider = DoubleCheck.provider(SalerOrderViewProviderFactory.provide(builder.module));
        this.storeProvider = new StoreProvider(builder.appComponent);
        this.managerProvider = new ManagerProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // Last, because it draws on six providers set above. ServiceContainer and Gson reach the
        // presenter only by way of the use case.
        this.activityInjector = DoubleCheck.provider(SalerOrderPresenterFactory.create(presenterProvider, routerProvider, storeProvider, applicationProvider, managerProvider, serviceProvider));
    }

    @Override
    public void inject(SalerOrderActivity activity) {
        injectSalerOrderActivity(activity);
    }

    /**
     * The fragment gets the same cached presenter the activity gets, not a second one.
     */
    @Override
    public void inject(SalerOrderFragment fragment) {
        injectSalerOrderFragment(fragment);
    }

    private SalerOrderActivity injectSalerOrderActivity(SalerOrderActivity instance) {
        ActivityInjector.inject(instance, activityInjector.get());
        return instance;
    }

    /**
     * FragmentInjector is used here instead of ActivityInjector, with the same presenter argument.
     */
    private SalerOrderFragment injectSalerOrderFragment(SalerOrderFragment instance) {
        FragmentInjector.inject(instance, activityInjector.get());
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
            // checkNotNull turns a null dataManager() into a NullPointerException carrying this
            // message when get() runs.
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
        private SalerOrderModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * With both values missing, the module check fires first. Each successful call builds a
         * new component whose cached objects are separate from those of any earlier build.
         */
        public SalerOrderInjector build() {
            if (module == null) {
                throw new IllegalStateException(SalerOrderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SalerOrderComponentImpl(this);
        }

        public Builder setModule(SalerOrderModule module) {
            // A null argument throws NullPointerException here, so build reports a missing module
            // only when this was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
