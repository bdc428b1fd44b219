/*
 * Equips BalanceActivity with a RecordPresenter and a DeviceIdProvider. The Builder needs a
 * SeventhModule and an AppComponent, and build() checks both before initialize wires the
 * providers. AppComponent adapters feed a cached TokenQueryPresenter, which the module turns into
 * a WithdrawContract model. That model joins the module's view and more AppComponent lookups in
 * the presenter. The cached providers give one object per component instance. The
 * DeviceIdProvider, however, is created fresh on each injection.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceActivity;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class BalanceComponentImpl implements BalanceComponent {
    private Provider<ServiceContainer> apiServiceProvider;

    private Provider<AppPreferences> dataManager2Provider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Holds a TokenQueryPresenter despite the field name. It is cached, built from AppComponent
     * lookups, and used by the model binding.
     */
    private Provider<TokenQueryPresenter> repositoryProvider;

    /**
     * The WithdrawContract.FirstModel, derived from the module and the repository.
     */
    private Provider<WithdrawContract.FirstModel> serviceProvider;

    private Provider<WithdrawContract.View2> interceptorProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * Built through FirstPresenterFactory but typed RecordPresenter. It is created once per
     * component and reused.
     */
    private Provider<RecordPresenter> injectorProvider;

    /**
     * Invoked only by Builder.build(), after the null checks.
     */
    private BalanceComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Field assignments come before their use, because each factory receives the provider as
     * currently stored. If repositoryProvider were assigned after serviceProvider, the model
     * factory would receive null.
     */
    private void initialize(final Builder builder) {

        // The adapters keep the AppComponent and perform the lookup only on get().
        this.apiServiceProvider = new ApiServiceProvider(builder.component);

        this.dataManager2Provider = new DataManager2Provider(builder.component);

        this.gsonProvider = new GsonProvider(builder.component);

        this.applicationProvider = new ApplicationProvider(builder.component);

        // The cached repository ensures the TokenQueryPresenter is built only on the first
        // request.
        this.repositoryProvider =
                DoubleCheck.provider(
                        TokenQueryPresenterFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));

        // Combines SeventhModule with the cached repository to produce the model binding.
        this.serviceProvider =
                DoubleCheck.provider(SeventhModuleWrapperFactory.create(builder.module, repositoryProvider));

        // The view binding depends only on the module.
        this.interceptorProvider =
                DoubleCheck.provider(SeventhModuleEntryFactory.create(builder.module));

        this.dataManagerProvider = new DataManagerProvider(builder.component);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.component);

        this.appConfigProvider = new AppConfigProvider(builder.component);

        // The presenter factory gets six providers, and DoubleCheck keeps one RecordPresenter per
        // component.
        this.injectorProvider =
                DoubleCheck.provider(
                        FirstPresenterFactory.create(
                                serviceProvider, interceptorProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
    }

    @Override
    public void inject(BalanceActivity activity) {
        injectMembers(activity);
    }

    /**
     * Sets the cached presenter first, then a newly constructed DeviceIdProvider. Two injections
     * thus share the presenter but receive two different DeviceIdProvider objects.
     */
    private BalanceActivity injectMembers(BalanceActivity instance) {
        ActivityViewModelInjector.injectFirst(instance, injectorProvider.get());
        BalanceActivityInjector.injectDeviceIdProvider(instance, new DeviceIdProvider());
        return instance;
    }

    public static final class Builder {
        /**
         * Starts null, and build() throws until setModule has stored a value.
         */
        private SeventhModule module;

        private AppComponent component;

        private Builder() {}

        /**
         * Catches only a setter that was never called. Null arguments are already rejected by
         * Preconditions.checkNotNull in the setters.
         */
        public BalanceComponent build() {
            if (module == null) {
                throw new IllegalStateException(SeventhModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BalanceComponentImpl(this);
        }

        /**
         * A null argument triggers NullPointerException at once. Later calls replace the module,
         * and the builder is returned.
         */
        public Builder setModule(SeventhModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Follows the same rules as setModule, for the AppComponent.
         */
        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Passes AppComponent.apiService() through on every get() without caching.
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
         * A null from the component becomes a NullPointerException with the given message.
         */
        public ServiceContainer provide() {
            return Preconditions.checkNotNull(
                    component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads dataManager2() under the AppPreferences type, separately from appPreferencesProvider.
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
     * Supplies Gson from the component, checked per call.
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
     * Provides the Application to the repository factory and the presenter factory.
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
     * Provides DataManager, used only by the presenter.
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
     * Performs the appPreferences() lookup used by the presenter.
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
     * Supplies the Navigator from appConfig() each time it is asked.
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
