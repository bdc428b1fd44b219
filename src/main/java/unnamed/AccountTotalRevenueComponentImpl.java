/*
 * Wires the dependencies that give AccountTotalRevenueActivity its ProfilePresenter. Callers
 * obtain a Builder, supply a SecondModule and an AppComponent, and call build(), which checks both
 * before the constructor runs initialize. initialize links the AppComponent lookups to an
 * AccountPresenterB repository, then to the module's model and view bindings, and finally to the
 * presenter. The repository, model, view and presenter are cached per component instance, while
 * the AppComponent adapters query the component on every request.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountTotalRevenueActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class AccountTotalRevenueComponentImpl implements AccountTotalRevenueComponent {
    private Provider<ServiceContainer> apiServiceProvider;

    /**
     * Filled from dataManager2() and typed as AppPreferences. Only the repository factory uses it,
     * whereas appPreferencesProvider goes to the presenter.
     */
    private Provider<AppPreferences> dataManager2Provider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * A cached AccountPresenterB, built from the four AppComponent-backed providers and consumed
     * by the model binding.
     */
    private Provider<AccountPresenterB> repositoryProvider;

    private Provider<AccountTotalRevenueContract.Model> serviceProvider;

    private Provider<AccountTotalRevenueContract.View2> interceptorProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * Supplies the ProfilePresenter for the activity. It is cached, so repeated inject calls reuse
     * one instance.
     */
    private Provider<ProfilePresenter> injectorProvider;

    /**
     * Private so that Builder.build() is the only caller, and it runs only after both inputs are
     * confirmed.
     */
    private AccountTotalRevenueComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory captures the provider field values at call time. Creating
     * serviceProvider before repositoryProvider, for instance, would pass it null.
     */
    private void initialize(final Builder builder) {

        // Each adapter holds builder.component and requests its value lazily, on get().
        this.apiServiceProvider = new ApiServiceProvider(builder.component);

        this.dataManager2Provider = new DataManager2Provider(builder.component);

        this.gsonProvider = new GsonProvider(builder.component);

        this.applicationProvider = new ApplicationProvider(builder.component);

        // The first get() builds AccountPresenterB, and later calls return that same object.
        this.repositoryProvider =
                DoubleCheck.provider(
                        AccountPresenterBFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));

        // The model binding comes from SecondModule and is fed the cached repository.
        this.serviceProvider =
                DoubleCheck.provider(SecondModuleWrapperFactory.create(builder.module, repositoryProvider));

        // The view binding is made from the module with no further inputs.
        this.interceptorProvider =
                DoubleCheck.provider(SecondModuleEntryFactory.create(builder.module));

        this.dataManagerProvider = new DataManagerProvider(builder.component);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.component);

        this.appConfigProvider = new AppConfigProvider(builder.component);

        // The factory receives providers rather than values, and DoubleCheck keeps one
        // ProfilePresenter per component.
        this.injectorProvider =
                DoubleCheck.provider(
                        ProfilePresenterFactory.newInstance(
                                serviceProvider, interceptorProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
    }

    @Override
    public void inject(AccountTotalRevenueActivity activity) {
        injectMembers(activity);
    }

    /**
     * Calling inject twice on one component sets the same ProfilePresenter both times, because the
     * second get() returns the cached instance.
     */
    private AccountTotalRevenueActivity injectMembers(AccountTotalRevenueActivity instance) {
        ActivityViewModelInjector.injectFirst(instance, injectorProvider.get());
        return instance;
    }

    public static final class Builder {
        /**
         * Both fields start null and are checked in build().
         */
        private SecondModule module;

        private AppComponent component;

        private Builder() {}

        /**
         * A missing module or component is reported here. Passing null to a setter is already
         * refused by Preconditions.checkNotNull.
         */
        public AccountTotalRevenueComponent build() {
            if (module == null) {
                throw new IllegalStateException(SecondModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AccountTotalRevenueComponentImpl(this);
        }

        /**
         * Rejects null immediately. Repeated calls overwrite the module, and the builder is
         * returned for chaining.
         */
        public Builder setModule(SecondModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same contract as setModule, for the AppComponent.
         */
        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * A thin Provider over AppComponent.apiService() that does no caching.
     */
    static class ApiServiceProvider implements Provider<ServiceContainer> {
        private final AppComponent component;

        ApiServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ServiceContainer get() {
            return provide();
        }

        /**
         * A null from the component raises NullPointerException carrying the message shown.
         */
        public ServiceContainer provide() {
            return Preconditions.checkNotNull(
                    component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads dataManager2(), which has the same AppPreferences type as appPreferencesProvider but a
     * different source method.
     */
    static class DataManager2Provider implements Provider<AppPreferences> {
        private final AppComponent component;

        DataManager2Provider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppPreferences get() {
            return provide();
        }

        public AppPreferences provide() {
            return Preconditions.checkNotNull(
                    component.dataManager2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches Gson from the component and null-checks it per call.
     */
    static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return provide();
        }

        public Gson provide() {
            return Preconditions.checkNotNull(
                    component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Application to both the repository factory and the presenter factory.
     */
    static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return provide();
        }

        public Application provide() {
            return Preconditions.checkNotNull(
                    component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies DataManager, which only the presenter factory receives.
     */
    static class DataManagerProvider implements Provider<DataManager> {
        private final AppComponent component;

        DataManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DataManager get() {
            return provide();
        }

        public DataManager provide() {
            return Preconditions.checkNotNull(
                    component.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Performs the appPreferences() lookup, kept apart from DataManager2Provider.
     */
    static class AppPreferencesProvider implements Provider<AppPreferences> {
        private final AppComponent component;

        AppPreferencesProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppPreferences get() {
            return provide();
        }

        public AppPreferences provide() {
            return Preconditions.checkNotNull(
                    component.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the Navigator from appConfig() on each get().
     */
    static class AppConfigProvider implements Provider<Navigator> {
        private final AppComponent component;

        AppConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Navigator get() {
            return provide();
        }

        public Navigator provide() {
            return Preconditions.checkNotNull(
                    component.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
