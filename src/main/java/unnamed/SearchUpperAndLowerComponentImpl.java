/*
 * Builds one ProfilePresenter2 per component and gives it to SearchUpperAndLowerActivity and
 * SearchUpperAndLowerFragment. In initialize, ServiceContainer, AppPreferences, Gson and
 * Application lookups on the AppComponent build a cached SearchUpperAndLowerUseCase. SearchModule
 * turns that into a MineApiBundle06.AccountModel and separately supplies an AccountView.
 * AccountPresenterFactory then joins both with DataRepository, Application, AccountManager and
 * Navigator lookups. The presenter's store and manager come from dataRepository() and
 * accountManager(), so AppPreferences reaches the presenter only through the use case.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SearchUpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.SearchUpperAndLowerFragment;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.DoubleCheck;

public final class SearchUpperAndLowerComponentImpl implements SearchUpperAndLowerInjector {
    private Provider<ServiceContainer> configProvider;

    private Provider<AppPreferences> repositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Cached once per component and read only by the AccountModel provider.
     */
    private Provider<SearchUpperAndLowerUseCase> useCaseProvider;

    private Provider<MineApiBundle06.AccountModel> presenterProvider;

    private Provider<MineApiBundle06.AccountView> routerProvider;

    /**
     * Backed by the AppComponent's dataRepository() accessor on every get(); the adapter itself
     * caches nothing.
     */
    private Provider<DataRepository> storeProvider;

    /**
     * Backed by accountManager(). That leaves repositoryProvider as the only AppPreferences source
     * in this component.
     */
    private Provider<AccountManager> managerProvider;

    private Provider<Navigator> serviceProvider;

    /**
     * Yields the ProfilePresenter2; after the first get() the same instance is returned.
     */
    private Provider<ProfilePresenter2> activityInjector;

    /**
     * Reached only from Builder.build, so both builder fields are non-null when initialize reads
     * them.
     */
    private SearchUpperAndLowerComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The order follows the dependencies. Factories capture provider fields at call time, so a
     * field read before its assignment would be passed as null. The builder is not retained, and
     * the Application adapter is shared by the use case and the presenter factory.
     */
    private void initialize(final Builder builder) {
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck builds the use case on the first get(), returns it on later calls, and keeps
        // concurrent first calls from building two.
        this.useCaseProvider = DoubleCheck.provider(SearchUpperAndLowerUseCaseFactory.create(configProvider, repositoryProvider, gsonProvider, applicationProvider));
        this.presenterProvider = DoubleCheck.provider(SearchPresenterProviderFactory.provide(builder.module, useCaseProvider));
        // Depends on SearchModule only.
        this.routerProvider = DoubleCheck.provider(SearchViewProviderFactory.provide(builder.module));
        this.storeProvider = new StoreProvider(builder.appComponent);
        this.managerProvider = new ManagerProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // Needs the six providers above, so it is assigned last.
        this.activityInjector = DoubleCheck.provider(AccountPresenterFactory.create(presenterProvider, routerProvider, storeProvider, applicationProvider, managerProvider, serviceProvider));
    }

    @Override
    public void inject(SearchUpperAndLowerActivity activity) {
        injectSearchUpperAndLowerActivity(activity);
    }

    /**
     * Receives the same presenter object as the activity, since both helpers read the memoized
     * provider.
     */
    @Override
    public void inject(SearchUpperAndLowerFragment fragment) {
        injectSearchUpperAndLowerFragment(fragment);
    }

    private SearchUpperAndLowerActivity injectSearchUpperAndLowerActivity(SearchUpperAndLowerActivity instance) {
        ActivityInjector.inject(instance, activityInjector.get());
        return instance;
    }

    /**
     * Passes through FragmentInjector rather than ActivityInjector, with the shared presenter.
     */
    private SearchUpperAndLowerFragment injectSearchUpperAndLowerFragment(SearchUpperAndLowerFragment instance) {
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
         * A null from accountManager() becomes a NullPointerException with this message when get()
         * is called, not when the component is built.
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
        private SearchModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks SearchModule before the AppComponent, so the module is named when both are
         * absent. Each call creates an independent component with its own cached presenter.
         */
        public SearchUpperAndLowerInjector build() {
            if (module == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SearchUpperAndLowerComponentImpl(this);
        }

        public Builder setModule(SearchModule module) {
            // Throws NullPointerException on null immediately, leaving build's
            // IllegalStateException for a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
