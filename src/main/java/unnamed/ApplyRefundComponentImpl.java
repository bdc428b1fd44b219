/*
 * Provides ApplyRefundActivity with a DrawBackPresenter. A Builder takes a FourthModule and an
 * AppComponent, and build() verifies that both were supplied before the private constructor calls
 * initialize. In initialize, AppComponent adapters feed an AccountPresenterD repository, which
 * feeds the module's RefundContract model. The model, together with the module's view and further
 * AppComponent lookups, feeds the presenter. Cached providers return one object per component
 * instance, while the adapters fetch anew from the AppComponent on every request.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ApplyRefundActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class ApplyRefundComponentImpl implements ApplyRefundComponent {
    private Provider<ServiceContainer> apiServiceProvider;

    private Provider<AppPreferences> dataManager2Provider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * A cached AccountPresenterD, assembled from four AppComponent-backed providers.
     */
    private Provider<AccountPresenterD> repositoryProvider;

    private Provider<RefundContract.Model> serviceProvider;

    /**
     * The RefundContract.RefundView binding, taken from FourthModule.
     */
    private Provider<RefundContract.RefundView> interceptorProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * Provides the DrawBackPresenter injected into the activity. It is created on the first get()
     * and reused thereafter.
     */
    private Provider<DrawBackPresenter> injectorProvider;

    /**
     * Called only from Builder.build(), which guarantees non-null module and component.
     */
    private ApplyRefundComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The sequence follows the dependencies, since every factory receives the provider fields as
     * currently assigned. Reordering could pass null, for example if injectorProvider were created
     * before serviceProvider.
     */
    private void initialize(final Builder builder) {

        // The adapters capture builder.component and query it only when get() is called.
        this.apiServiceProvider = new ApiServiceProvider(builder.component);

        this.dataManager2Provider = new DataManager2Provider(builder.component);

        this.gsonProvider = new GsonProvider(builder.component);

        this.applicationProvider = new ApplicationProvider(builder.component);

        // DoubleCheck makes the AccountPresenterD a single instance for this component.
        this.repositoryProvider =
                DoubleCheck.provider(
                        AccountPresenterDFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));

        // The model binding comes from the module and uses the cached repository.
        this.serviceProvider =
                DoubleCheck.provider(FourthModuleWrapperFactory.create(builder.module, repositoryProvider));

        // The view binding needs nothing besides the module.
        this.interceptorProvider =
                DoubleCheck.provider(FourthModuleEntryFactory.create(builder.module));

        this.dataManagerProvider = new DataManagerProvider(builder.component);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.component);

        this.appConfigProvider = new AppConfigProvider(builder.component);

        // Providers, not resolved values, go to DrawBackPresenterFactory, and DoubleCheck ensures
        // one presenter per component.
        this.injectorProvider =
                DoubleCheck.provider(
                        DrawBackPresenterFactory.newInstance(
                                serviceProvider, interceptorProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
    }

    @Override
    public void inject(ApplyRefundActivity activity) {
        injectMembers(activity);
    }

    /**
     * Obtains the presenter from the cached provider and passes it to
     * ActivityViewModelInjector.injectFirst. Repeat calls reuse that presenter.
     */
    private ApplyRefundActivity injectMembers(ApplyRefundActivity instance) {
        ActivityViewModelInjector.injectFirst(instance, injectorProvider.get());
        return instance;
    }

    public static final class Builder {
        /**
         * Remains null until setModule, and build() then rejects the null.
         */
        private FourthModule module;

        private AppComponent component;

        private Builder() {}

        /**
         * Fails only when a setter was never called, because the setters already refuse null
         * through Preconditions.checkNotNull.
         */
        public ApplyRefundComponent build() {
            if (module == null) {
                throw new IllegalStateException(FourthModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ApplyRefundComponentImpl(this);
        }

        /**
         * Rejects null with NullPointerException. A repeated call replaces the stored module, and
         * chaining is supported.
         */
        public Builder setModule(FourthModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same rules as setModule, applied to the AppComponent.
         */
        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * An uncached Provider over AppComponent.apiService().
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
         * If the component returns null, a NullPointerException with the shown message is thrown
         * here.
         */
        public ServiceContainer provide() {
            return Preconditions.checkNotNull(
                    component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads dataManager2() while typed AppPreferences, and is used only by the repository factory.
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
     * Returns the component's Gson and null-checks it each call.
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
     * Supplies the Application to the repository and presenter factories.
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
     * Supplies DataManager for the presenter.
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
     * Reads appPreferences(), kept separate from DataManager2Provider.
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
     * Yields the Navigator from appConfig() on every get().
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
