/*
 * Creates a ContactPresenter for SubmitCommentActivity and then injects a Navigator into the same
 * activity. initialize feeds the AppComponent's ServiceContainer, AppPreferences, Gson and
 * Application into a cached ContactRepository. SessionModule2 builds the ContactContract model
 * from that repository and the view without it. Both are combined with DataManager, Application,
 * AppPreferences and Navigator lookups into a cached presenter. The AppComponent is also kept as
 * commonComponent, which the injection helper uses to fetch the Navigator directly on every inject
 * call.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SubmitCommentActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.DoubleCheck;

public final class SubmitCommentComponentImpl implements SubmitCommentInjector {
    private Provider<ServiceContainer> configProvider;

    private Provider<AppPreferences> repositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Holds the ContactRepository, memoized and consumed only by the ContactModel provider.
     */
    private Provider<ContactRepository> useCaseProvider;

    private Provider<ContactContract.ContactModel> presenterProvider;

    private Provider<ContactContract.ContactView> routerProvider;

    private Provider<DataManager> storeProvider;

    /**
     * Uses the same appPreferences() accessor as repositoryProvider, through a second adapter
     * object that goes to the presenter.
     */
    private Provider<AppPreferences> managerProvider;

    private Provider<Navigator> serviceProvider;

    /**
     * Supplies the ContactPresenter. It is created on the first get() and shared by all later
     * injections from this component.
     */
    private Provider<ContactPresenter> activityInjector;

    /**
     * Only the injection helper reads this. initialize stores it last, and its position does not
     * matter since no factory uses it.
     */
    private AppComponent commonComponent;

    /**
     * Runs only from Builder.build, after both builder fields were checked for null.
     */
    private SubmitCommentComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each factory call captures the provider fields as they stand, so lines must come after the
     * assignments they depend on or the factory receives null. The Application adapter is shared
     * by the repository and presenter factories.
     */
    private void initialize(final Builder builder) {
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck builds the repository lazily on the first get(), returns the same object
        // afterwards and prevents a double build under concurrent first calls.
        this.useCaseProvider = DoubleCheck.provider(ContactRepositoryFactory.create(configProvider, repositoryProvider, gsonProvider, applicationProvider));
        this.presenterProvider = DoubleCheck.provider(SessionWithProviderFactory.create(builder.module, useCaseProvider));
        // Needs nothing but the module.
        this.routerProvider = DoubleCheck.provider(SessionFactory.create(builder.module));
        this.storeProvider = new StoreProvider(builder.appComponent);
        this.managerProvider = new ManagerProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // Goes last, as it takes six providers assigned above. ServiceContainer and Gson reach it
        // only through the repository.
        this.activityInjector = DoubleCheck.provider(ContactPresenterFactory.create(presenterProvider, routerProvider, storeProvider, applicationProvider, managerProvider, serviceProvider));
        this.commonComponent = builder.appComponent;
    }

    @Override
    public void inject(SubmitCommentActivity activity) {
        injectSubmitCommentActivity(activity);
    }

    /**
     * The presenter goes first, then the Navigator. If navigator() returns null, checkNotNull
     * throws after ActivityInjector.inject has already run.
     */
    private SubmitCommentActivity injectSubmitCommentActivity(SubmitCommentActivity instance) {
        ActivityInjector.inject(instance, activityInjector.get());
        SubmitCommentActivityInjector.injectDependency(instance, checkNotNull(commonComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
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
            // A null from dataManager() becomes a NullPointerException with this message when
            // get() runs.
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
        private SessionModule2 module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module check precedes the AppComponent check, so a builder missing both reports
         * SessionModule2. Each successful call builds an independent component with its own cached
         * presenter.
         */
        public SubmitCommentInjector build() {
            if (module == null) {
                throw new IllegalStateException(SessionModule2.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SubmitCommentComponentImpl(this);
        }

        public Builder setModule(SessionModule2 module) {
            // Null fails right here with NullPointerException, so build only reports a module that
            // was never set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
