/*
 * Gives BalanceDetailActivity a BankCardPresenter. A Builder collects a FifthModule and an
 * AppComponent, and build() fails if either was never set. The constructor then runs initialize,
 * which links AppComponent adapters to an AccountPresenterE repository, then the module's
 * BankCardContract model and view, and finally the presenter. Providers wrapped in DoubleCheck
 * hand out one object per component instance. The adapter classes call the AppComponent again on
 * every get().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceDetailActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class BalanceDetailComponentImpl implements BalanceDetailComponent {
    private Provider<ServiceContainer> apiServiceProvider;

    private Provider<AppPreferences> dataManager2Provider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * A cached AccountPresenterE created from the four AppComponent-backed providers.
     */
    private Provider<AccountPresenterE> repositoryProvider;

    /**
     * The BankCardContract.Model, built from FifthModule and the repository.
     */
    private Provider<BankCardContract.Model> serviceProvider;

    private Provider<BankCardContract.View2> interceptorProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * Provides the BankCardPresenter injected into the activity. It is built on the first get()
     * and returned unchanged afterward.
     */
    private Provider<BankCardPresenter> injectorProvider;

    /**
     * Only Builder.build() reaches this constructor, so both builder fields are already non-null.
     */
    private BalanceDetailComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before a later factory takes it, because the factories
     * receive the field's current value. Out of order, a factory would get null.
     */
    private void initialize(final Builder builder) {

        // The adapters store builder.component and defer each lookup to get().
        this.apiServiceProvider = new ApiServiceProvider(builder.component);

        this.dataManager2Provider = new DataManager2Provider(builder.component);

        this.gsonProvider = new GsonProvider(builder.component);

        this.applicationProvider = new ApplicationProvider(builder.component);

        // DoubleCheck makes the AccountPresenterE a single instance per component.
        this.repositoryProvider =
                DoubleCheck.provider(
                        AccountPresenterEFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));

        // The model binding joins FifthModule with the cached repository.
        this.serviceProvider =
                DoubleCheck.provider(FifthModuleWrapperFactory.create(builder.module, repositoryProvider));

        // The view binding is produced from the module only.
        this.interceptorProvider =
                DoubleCheck.provider(FifthModuleEntryFactory.create(builder.module));

        this.dataManagerProvider = new DataManagerProvider(builder.component);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.component);

        this.appConfigProvider = new AppConfigProvider(builder.component);

        // BankCardPresenterFactory receives six providers, and the DoubleCheck wrapper ensures one
        // presenter per component.
        this.injectorProvider =
                DoubleCheck.provider(
                        BankCardPresenterFactory.newInstance(
                                serviceProvider, interceptorProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
    }

    @Override
    public void inject(BalanceDetailActivity activity) {
        injectMembers(activity);
    }

    /**
     * Hands the cached presenter to ActivityViewModelInjector.injectFirst. Injecting again through
     * this component reuses it.
     */
    private BalanceDetailActivity injectMembers(BalanceDetailActivity instance) {
        ActivityViewModelInjector.injectFirst(instance, injectorProvider.get());
        return instance;
    }

    public static final class Builder {
        /**
         * Null until setModule, and build() rejects it while null.
         */
        private FifthModule module;

        private AppComponent component;

        private Builder() {}

        /**
         * Reports only a setter that was never called. The setters already turn away null through
         * Preconditions.checkNotNull.
         */
        public BalanceDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(FifthModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BalanceDetailComponentImpl(this);
        }

        /**
         * Null is refused at once with NullPointerException. Otherwise the module is stored,
         * replacing any earlier value, and the builder is returned.
         */
        public Builder setModule(FifthModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same behaviour as setModule, for the AppComponent.
         */
        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Provides AppComponent.apiService() with no caching, so each get() calls the component.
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
         * Throws NullPointerException with the shown message when the component returns null.
         */
        public ServiceContainer provide() {
            return Preconditions.checkNotNull(
                    component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads dataManager2(), typed AppPreferences, and feeds only the repository factory.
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
     * Gives out the component's Gson after a null check each time.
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
     * Supplies the Application shared by the repository and presenter factories.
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
     * Supplies DataManager to the presenter factory.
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
     * Performs the appPreferences() lookup, separate from the dataManager2() source.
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
     * Returns the Navigator from appConfig() on every call.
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
