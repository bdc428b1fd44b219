/*
 * Assembles the object graph for ZuHaoFragmentActivity. The builder collects a ScreenModule2 and
 * an AppComponent; initialize() turns the AppComponent's shared objects into providers, stacks
 * ScreenRequest, the module's presenter and view bindings and finally ActionPresenter on top of
 * them, and inject() passes the ActionPresenter provider to ZuHaoFragmentActivityInjector.
 * Screen-level providers are wrapped in DoubleCheck, so each component instance builds them once;
 * the app-level ones are not, and ask the AppComponent on every call.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.activity.ZuHaoFragmentActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Gives ZuHaoFragmentActivity its presenter, through ZuHaoFragmentActivityInjector.
 */
public final class ZuHaoComponent {
    private Provider<ServiceContainer> serviceContainerProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<ScreenRequest> screenRequestProvider;
    private Provider<ScreenContract.Presenter> presenterAProvider;
    private Provider<ScreenContract.View2> presenterBProvider;
    private Provider<DataRepository> dataRepositoryProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<ActionPresenter> actionPresenterProvider;

    /**
     * Private so the only way in is Builder.build(), which has already checked that both the
     * module and the app component are set.
     */
    private ZuHaoComponent(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Order matters: each create() call copies the current field value, so a provider must be
        // assigned before any factory that takes it; moving a line up would hand that factory
        // null.
        this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // DoubleCheck makes the first get() build the ScreenRequest and every later get() return
        // that same one, guarded for concurrent callers.
        this.screenRequestProvider = DoubleCheck.provider(ScreenRequestFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

        // Built on the cached screenRequestProvider, so the presenter binding and anything else
        // using it share one ScreenRequest.
        this.presenterAProvider = DoubleCheck.provider(ScreenModulePresenterFactory.create(builder.module, screenRequestProvider));

        this.presenterBProvider = DoubleCheck.provider(ScreenModuleViewFactory.create(builder.module));

        this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);

        this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);

        this.navigatorProvider = new NavigatorProvider(builder.appComponent);

        // ActionPresenter depends on the two screen bindings plus four app-level objects; wrapped
        // in DoubleCheck, one component yields one ActionPresenter however many times it injects.
        this.actionPresenterProvider = DoubleCheck.provider(ActionPresenterFactory.create(presenterAProvider, presenterBProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));

    }

    /**
     * Each call creates a new injector but over the same cached provider, so injecting two
     * activities from one component gives both the same ActionPresenter.
     */
    public void inject(ZuHaoFragmentActivity activity) {
        injectZuHaoFragmentActivity(activity);

    }

    /**
     * Returns the instance for chaining; inject() ignores it.
     */
    private ZuHaoFragmentActivity injectZuHaoFragmentActivity(ZuHaoFragmentActivity instance) {
        ZuHaoFragmentActivityInjector.create(actionPresenterProvider).injectMembers(instance);
        return instance;
    }

    /**
     * Each of these provider classes forwards to one AppComponent method on every get(), with no
     * caching, and throws a NullPointerException carrying the given message if that method returns
     * null.
     */
    static class NavigatorProvider implements Provider<Navigator> {
        private final AppComponent component;

        @Override
        public Navigator get() {
            return provide();
        }

        NavigatorProvider(AppComponent component) {
            this.component = component;
        }

        public Navigator provide() {
            return Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method");
        }

    }

    static class AccountManagerProvider implements Provider<AccountManager> {
        private final AppComponent component;

        @Override
        public AccountManager get() {
            return provide();
        }

        AccountManagerProvider(AppComponent component) {
            this.component = component;
        }

        public AccountManager provide() {
            return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
        }

    }

    static class DataRepositoryProvider implements Provider<DataRepository> {
        private final AppComponent component;

        @Override
        public DataRepository get() {
            return provide();
        }

        DataRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        public DataRepository provide() {
            return Preconditions.checkNotNull(component.dataRepository(), "Cannot return null from a non-@Nullable component method");
        }

    }

    static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        @Override
        public Application get() {
            return provide();
        }

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        public Application provide() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }

    }

    static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        @Override
        public Gson get() {
            return provide();
        }

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        public Gson provide() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }

    }

    static class AppPreferencesProvider implements Provider<AppPreferences> {
        private final AppComponent component;

        @Override
        public AppPreferences get() {
            return provide();
        }

        AppPreferencesProvider(AppComponent component) {
            this.component = component;
        }

        public AppPreferences provide() {
            return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }

    }

    static class ServiceContainerProvider implements Provider<ServiceContainer> {
        private final AppComponent component;

        @Override
        public ServiceContainer get() {
            return provide();
        }

        ServiceContainerProvider(AppComponent component) {
            this.component = component;
        }

        public ServiceContainer provide() {
            return Preconditions.checkNotNull(component.serviceContainer(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Both inputs are mandatory: a setter given null fails at once with a NullPointerException,
     * and build() with either one unset throws IllegalStateException naming the missing class,
     * e.g. "unnamed.ScreenModule2 must be set".
     */
    public static final class Builder {
        private ScreenModule2 module;

        private AppComponent appComponent;

        private Builder() {
        }

        public ZuHaoComponent build() {
            if (module == null) {
                throw new IllegalStateException(ScreenModule2.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ZuHaoComponent(this);
        }

        /**
         * Calling a setter twice keeps the last value; the builder can be reused, but each build()
         * makes a separate component with its own cached instances.
         */
        public Builder screenModule2(ScreenModule2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
