/*
 * Assembles the injection graph for BackPasswordActivity. Builder.build checks for a HeaderModule
 * and an AppComponent, the constructor wires every provider through initialize, and inject then
 * fetches the CodeLoginPresenter plus a new CountDownHelper for the activity. AppComponent values
 * arrive through nested null-rejecting adapters that are queried on each get(). PayPresenter, the
 * two HeaderModule bindings and CodeLoginPresenter are held by DoubleCheck and built at most once
 * per component instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.BackPasswordActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerBackPasswordActivityComponent
        implements BackPasswordActivityComponent {
    /**
     * Fields are filled in by initialize during construction and are never reassigned afterwards.
     */
    private Provider<ServiceContainer> serviceContainerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    private Provider<PayPresenter> payPresenterProvider;

    /**
     * Holds the FavoriteContract.Model binding, made from the Builder's HeaderModule and the
     * scoped PayPresenter.
     */
    private Provider<FavoriteContract.Model> headerAdapterProvider;

    private Provider<FavoriteContract.View2> headerProvider;

    private Provider<DataRepository> dataRepositoryProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<CodeLoginPresenter> codeLoginPresenterProvider;

    /**
     * Reachable only through Builder.build, after both inputs have passed their null checks.
     */
    private DaggerBackPasswordActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statements run in dependency order because each factory is handed the field values current
     * at that point. Moving the PayPresenter line above the four AppComponent adapters, for
     * example, would pass it nulls. CodeLoginPresenter comes last because it consumes six
     * providers built earlier.
     */
    private void initialize(final Builder builder) {

        // Creating an adapter only stores the component; AppComponent is not called until
        // something invokes get().
        this.serviceContainerProvider = new ServiceContainerProvider(builder.componentField);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.componentField);

        this.gsonProvider = new GsonProvider(builder.componentField);

        this.applicationProvider = new ApplicationProvider(builder.componentField);

        // The first get() builds one PayPresenter and caches it; later gets on this component
        // return that same instance.
        this.payPresenterProvider = DoubleCheck.provider(
                PayPresenterFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

        // Consumes payPresenterProvider, so it has to be assigned after it.
        this.headerAdapterProvider = DoubleCheck.provider(
                HeaderModule_ProvideHeaderAdapterFactory.create(
                        builder.moduleField, payPresenterProvider));

        this.headerProvider = DoubleCheck.provider(
                HeaderModule_ProvideHeaderFactory.create(builder.moduleField));

        // These three lookups are used only by CodeLoginPresenterFactory below.
        this.dataRepositoryProvider = new DataRepositoryProvider(builder.componentField);

        this.accountManagerProvider = new AccountManagerProvider(builder.componentField);

        this.navigatorProvider = new NavigatorProvider(builder.componentField);

        // Top of the graph. It is scoped, so every inject on this component reuses one
        // CodeLoginPresenter, and applicationProvider is shared with PayPresenter.
        this.codeLoginPresenterProvider = DoubleCheck.provider(
                CodeLoginPresenterFactory.create(
                        headerAdapterProvider,
                        headerProvider,
                        dataRepositoryProvider,
                        applicationProvider,
                        accountManagerProvider,
                        navigatorProvider));
    }

    @Override
    public void inject(BackPasswordActivity activity) {
        // The helper's result is ignored.
        injectBackPasswordActivity(activity);
    }

    /**
     * The presenter is fetched before the CountDownHelper is set. Unlike the presenter, the helper
     * is constructed new on every call and never cached here.
     */
    private BackPasswordActivity injectBackPasswordActivity(BackPasswordActivity instance) {
        ActivityInjector.inject(instance, codeLoginPresenterProvider.get());
        BackPasswordActivityMembersInjector.injectLoginPresenter(
                instance, new CountDownHelper());
        return instance;
    }

    /**
     * build needs both setters called first. A null argument fails immediately with
     * NullPointerException, a missing value fails in build with IllegalStateException, and a
     * repeated setter call overwrites the earlier value.
     */
    public static final class Builder {
        private HeaderModule moduleField;

        private AppComponent componentField;

        private Builder() {}

        public BackPasswordActivityComponent build() {
            if (moduleField == null) {
                throw new IllegalStateException(HeaderModule.class.getCanonicalName() + " must be set");
            }
            if (componentField == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBackPasswordActivityComponent(this);
        }

        public Builder setModule(HeaderModule module) {
            this.moduleField = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.componentField = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Adapts AppComponent.serviceContainer() to a Provider. Every get() calls it again and turns a
     * null result into a NullPointerException carrying the message shown.
     */
    static class ServiceContainerProvider implements Provider<ServiceContainer> {
        private final AppComponent component;

        ServiceContainerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ServiceContainer get() {
            ServiceContainer provided =
                    Preconditions.checkNotNull(
                            component.serviceContainer(),
                            "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Same pass-through for appPreferences().
     */
    static class AppPreferencesProvider implements Provider<AppPreferences> {
        private final AppComponent component;

        AppPreferencesProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppPreferences get() {
            AppPreferences provided =
                    Preconditions.checkNotNull(
                            component.appPreferences(),
                            "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Same pass-through for gson().
     */
    static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            Gson provided =
                    Preconditions.checkNotNull(
                            component.gson(), "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Supplies Application to both PayPresenterFactory and CodeLoginPresenterFactory, re-reading
     * application() on each get().
     */
    static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            Application provided =
                    Preconditions.checkNotNull(
                            component.application(),
                            "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Null-checked pass-through for dataRepository().
     */
    static class DataRepositoryProvider implements Provider<DataRepository> {
        private final AppComponent component;

        DataRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DataRepository get() {
            DataRepository provided =
                    Preconditions.checkNotNull(
                            component.dataRepository(),
                            "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Null-checked pass-through for accountManager().
     */
    static class AccountManagerProvider implements Provider<AccountManager> {
        private final AppComponent component;

        AccountManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AccountManager get() {
            AccountManager provided =
                    Preconditions.checkNotNull(
                            component.accountManager(),
                            "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Null-checked pass-through for navigator(), with no caching of its own.
     */
    static class NavigatorProvider implements Provider<Navigator> {
        private final AppComponent component;

        NavigatorProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Navigator get() {
            Navigator provided =
                    Preconditions.checkNotNull(
                            component.navigator(),
                            "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }
}
