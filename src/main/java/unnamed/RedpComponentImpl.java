/*
 * Turns an AppComponent and a RedPModule into one WithdrawPresenter and hands it to
 * UseRedpActivity, RedPActivity and RedPFragment. initialize wires the providers in dependency
 * order. Four AppComponent lookups feed a cached RedpUseCase, the module turns that into the
 * requests object and supplies the callbacks object on its own, and six providers together build
 * the presenter. The nested adapters ask the AppComponent again on each get(). DoubleCheck caches
 * the use case, the two module results and the presenter for the life of one component, so all
 * three screens injected through it share one presenter.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RedPActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.RedPFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.UseRedpActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.DoubleCheck;

/**
 * Wires RedPInjector for UseRedpActivity, RedPActivity and RedPFragment. Every dependency comes
 * from the AppComponent and RedPModule handed to the Builder, and the component keeps no other
 * state.
 */
public final class RedpComponentImpl implements RedPInjector {
    private Provider<ServiceContainer> configProvider;

    private Provider<AppPreferences> repositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Only the requests provider reads this, and it is memoized, so one RedpUseCase serves the
     * whole component.
     */
    private Provider<RedpUseCase> useCaseProvider;

    private Provider<MineApiBundle03.MineApiRequests03> presenterProvider;

    private Provider<MineApiBundle03.MineApiCallbacks03> routerProvider;

    private Provider<DataManager> storeProvider;

    /**
     * Backed by the same appPreferences() call as repositoryProvider. The two adapters are
     * separate objects: one feeds the use case and this one feeds the presenter.
     */
    private Provider<AppPreferences> managerProvider;

    private Provider<Navigator> serviceProvider;

    /**
     * Despite the name this yields the WithdrawPresenter itself. After the first get() it returns
     * the same instance to every inject method.
     */
    private Provider<WithdrawPresenter> activityInjector;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * module or AppComponent before initialize dereferences them.
     */
    private RedpComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Assignment order is dependency order. Each factory receives the field values at the moment
     * of the call, so moving a line above the fields it reads would pass null providers into that
     * factory. The AppComponent adapters come first, then the use case, then the two module-backed
     * providers, then the presenter.
     */
    private void initialize(final Builder builder) {
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck defers creation to the first get() and returns that same RedpUseCase on
        // later calls, guarding the first creation against concurrent callers.
        this.useCaseProvider = DoubleCheck.provider(RedpUseCaseFactory.create(configProvider, repositoryProvider, gsonProvider, applicationProvider));
        this.presenterProvider = DoubleCheck.provider(RedpPresenterProviderFactory.provide(builder.module, useCaseProvider));
        // Takes no use case, so the callbacks object depends only on RedPModule.
        this.routerProvider = DoubleCheck.provider(RedpViewProviderFactory.provide(builder.module));
        this.storeProvider = new StoreProvider(builder.appComponent);
        this.managerProvider = new ManagerProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // Built last because it consumes six providers made above. The ServiceContainer and Gson
        // reach the presenter only indirectly, through the use case inside the requests object.
        this.activityInjector = DoubleCheck.provider(WithdrawPresenterFactory.create(presenterProvider, routerProvider, storeProvider, applicationProvider, managerProvider, serviceProvider));
    }

    /**
     * Calling inject twice, or on different screens, passes the same cached presenter each time,
     * since the helper reads it from the memoized provider.
     */
    @Override
    public void inject(UseRedpActivity activity) {
        injectUseRedpActivity(activity);
    }

    @Override
    public void inject(RedPActivity activity) {
        injectRedPActivity(activity);
    }

    @Override
    public void inject(RedPFragment fragment) {
        injectRedPFragment(fragment);
    }

    private UseRedpActivity injectUseRedpActivity(UseRedpActivity instance) {
        ActivityInjector.inject(instance, activityInjector.get());
        return instance;
    }

    private RedPActivity injectRedPActivity(RedPActivity instance) {
        ActivityInjector.inject(instance, activityInjector.get());
        return instance;
    }

    /**
     * Goes through FragmentInjector instead of ActivityInjector, but hands over the identical
     * presenter instance the two activities receive.
     */
    private RedPFragment injectRedPFragment(RedPFragment instance) {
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

        /**
         * checkNotNull converts a null from the AppComponent into a NullPointerException with this
         * message. It is raised when get() is called rather than when the component is built.
         */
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
        private RedPModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so with both missing the
         * IllegalStateException names RedPModule. Every call makes a new component with fresh
         * caches, even from the same builder, so presenters are shared only within one built
         * component.
         */
        public RedPInjector build() {
            if (module == null) {
                throw new IllegalStateException(RedPModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RedpComponentImpl(this);
        }

        public Builder setModule(RedPModule module) {
            // Fails immediately with a NullPointerException on null, which means build's
            // IllegalStateException is reached only when this setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
