/*
 * Supplies AdServiceBuyActivity with an OrderPresenter through a chain of providers. The Builder
 * requires a ThirdModule and an AppComponent, and build() refuses to create the component without
 * either. initialize then connects the AppComponent adapters to an AccountPresenterC repository,
 * the module's OrderContract model and view, and the presenter. Every provider wrapped in
 * DoubleCheck yields one object per component instance. The adapters instead ask the AppComponent
 * each time they are called.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AdServiceBuyActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class AdServiceBuyComponentImpl implements AdServiceBuyComponent {
    private Provider<ServiceContainer> apiServiceProvider;

    private Provider<AppPreferences> dataManager2Provider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Holds an AccountPresenterC made from the API service, dataManager2, Gson and Application
     * providers, and is cached.
     */
    private Provider<AccountPresenterC> repositoryProvider;

    /**
     * The OrderContract.Model, derived from the module and the repository above.
     */
    private Provider<OrderContract.Model> serviceProvider;

    private Provider<OrderContract.View2> interceptorProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * Supplies the OrderPresenter placed into the activity. Only the first get() constructs it.
     */
    private Provider<OrderPresenter> injectorProvider;

    /**
     * Only Builder.build() calls this constructor, so both builder fields are set by then.
     */
    private AdServiceBuyComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each assignment must precede any factory that takes it as an argument, because the factories
     * receive the current field value. An unassigned field is still null at that point.
     */
    private void initialize(final Builder builder) {

        // The adapters store the AppComponent reference and defer every lookup until get().
        this.apiServiceProvider = new ApiServiceProvider(builder.component);

        this.dataManager2Provider = new DataManager2Provider(builder.component);

        this.gsonProvider = new GsonProvider(builder.component);

        this.applicationProvider = new ApplicationProvider(builder.component);

        // The repository depends only on AppComponent lookups, so it can be wired first among the
        // cached providers.
        this.repositoryProvider =
                DoubleCheck.provider(
                        AccountPresenterCFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));

        // The model binding combines ThirdModule with the cached repository.
        this.serviceProvider =
                DoubleCheck.provider(ThirdModuleWrapperFactory.create(builder.module, repositoryProvider));

        // The view binding comes from the module alone.
        this.interceptorProvider =
                DoubleCheck.provider(ThirdModuleEntryFactory.create(builder.module));

        this.dataManagerProvider = new DataManagerProvider(builder.component);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.component);

        this.appConfigProvider = new AppConfigProvider(builder.component);

        // Six providers feed the presenter factory. DoubleCheck guarantees at most one
        // OrderPresenter per component.
        this.injectorProvider =
                DoubleCheck.provider(
                        OrderPresenterFactory.newInstance(
                                serviceProvider, interceptorProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
    }

    @Override
    public void inject(AdServiceBuyActivity activity) {
        injectMembers(activity);
    }

    /**
     * Retrieves the cached presenter and hands it to ActivityViewModelInjector.injectFirst. A
     * second injection through this component gets the identical object.
     */
    private AdServiceBuyActivity injectMembers(AdServiceBuyActivity instance) {
        ActivityViewModelInjector.injectFirst(instance, injectorProvider.get());
        return instance;
    }

    public static final class Builder {
        /**
         * Null until setModule runs, and checked in build().
         */
        private ThirdModule module;

        private AppComponent component;

        private Builder() {}

        /**
         * Only detects a setter that was never called. A null passed to a setter is already
         * rejected there by Preconditions.checkNotNull.
         */
        public AdServiceBuyComponent build() {
            if (module == null) {
                throw new IllegalStateException(ThirdModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AdServiceBuyComponentImpl(this);
        }

        /**
         * Null arguments fail here with NullPointerException. Otherwise the module is stored,
         * overwriting any previous one, and the builder is returned.
         */
        public Builder setModule(ThirdModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Works like setModule, but for the AppComponent.
         */
        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Wraps AppComponent.apiService(). It has no caching of its own, so every get() reaches the
     * component.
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
         * Converts a null result from the component into a NullPointerException with the shown
         * message.
         */
        public ServiceContainer provide() {
            return Preconditions.checkNotNull(
                    component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads dataManager2() but is typed AppPreferences, and is distinct from
     * appPreferencesProvider.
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
     * Provides the component's Gson, null-checked on every call.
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
     * Provides the Application used by both the repository and the presenter.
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
     * Provides the DataManager given to the presenter factory.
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
     * Reads appPreferences(), which is separate from the dataManager2() source.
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
     * Returns the Navigator obtained from appConfig() each time.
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
