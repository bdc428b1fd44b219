/*
 * Wires dependencies for BindingPhoneActivity. After Builder.build confirms a FooterModule and an
 * AppComponent, initialize links the providers in dependency order. inject then hands the activity
 * an OrderListPresenter, a DeviceIdProvider and a CountDownHelper, in that order. AppComponent
 * values flow through nested adapters that reject null and query the component on each get().
 * HomeListPresenter, the two FooterModule bindings and OrderListPresenter sit behind DoubleCheck,
 * so each exists at most once per component instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.BindingPhoneActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerBindingPhoneActivityComponent
        implements BindingPhoneActivityComponent {
    /**
     * Set exactly once by initialize while the constructor runs.
     */
    private Provider<ServiceContainer> serviceContainerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    private Provider<HomeListPresenter> homeListPresenterProvider;

    /**
     * Holds the OrderContract2.Model binding, which FooterModule_ProvideFooterAdapterFactory
     * builds from the module and the scoped HomeListPresenter.
     */
    private Provider<OrderContract2.Model> orderAdapterProvider;

    private Provider<OrderContract2.View2> orderProvider;

    private Provider<DataRepository> dataRepositoryProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<OrderListPresenter> orderListPresenterProvider;

    /**
     * Only Builder.build calls this, after validating both inputs.
     */
    private DaggerBindingPhoneActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every factory receives the provider fields as they stand at its statement, so any field it
     * uses must already be assigned. For instance, orderAdapterProvider depends on
     * homeListPresenterProvider, and OrderListPresenterFactory needs all six providers listed in
     * its call.
     */
    private void initialize(final Builder builder) {

        // Adapters keep only the component reference; nothing is fetched from AppComponent yet.
        this.serviceContainerProvider = new ServiceContainerProvider(builder.componentField);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.componentField);

        this.gsonProvider = new GsonProvider(builder.componentField);

        this.applicationProvider = new ApplicationProvider(builder.componentField);

        // Cached by DoubleCheck: the presenter is built from the four providers on the first get()
        // and reused after that.
        this.homeListPresenterProvider = DoubleCheck.provider(
                HomeListPresenterFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

        this.orderAdapterProvider = DoubleCheck.provider(
                FooterModule_ProvideFooterAdapterFactory.create(
                        builder.moduleField, homeListPresenterProvider));

        // Built from the module alone.
        this.orderProvider = DoubleCheck.provider(
                FooterModule_ProvideFooterFactory.create(builder.moduleField));

        // These three lookups are needed only by the final presenter.
        this.dataRepositoryProvider = new DataRepositoryProvider(builder.componentField);

        this.accountManagerProvider = new AccountManagerProvider(builder.componentField);

        this.navigatorProvider = new NavigatorProvider(builder.componentField);

        // Scoped root, so there is one OrderListPresenter per component, shared by every inject;
        // applicationProvider also feeds HomeListPresenter.
        this.orderListPresenterProvider = DoubleCheck.provider(
                OrderListPresenterFactory.create(
                        orderAdapterProvider,
                        orderProvider,
                        dataRepositoryProvider,
                        applicationProvider,
                        accountManagerProvider,
                        navigatorProvider));
    }

    @Override
    public void inject(BindingPhoneActivity activity) {
        // The returned instance is discarded.
        injectBindingPhoneActivity(activity);
    }

    /**
     * Two members are set through BindingPhoneActivityMembersInjector after the presenter.
     * DeviceIdProvider and CountDownHelper are both newly constructed on every call, so repeated
     * injections never share them.
     */
    private BindingPhoneActivity injectBindingPhoneActivity(BindingPhoneActivity instance) {
        ActivityInjector.inject(instance, orderListPresenterProvider.get());
        BindingPhoneActivityMembersInjector.injectUserPresenter(
                instance, new DeviceIdProvider());
        BindingPhoneActivityMembersInjector.injectLoginPresenter(
                instance, new CountDownHelper());
        return instance;
    }

    /**
     * Call setModule and setComponent before build. A null argument throws NullPointerException at
     * once, a missing value makes build throw IllegalStateException naming its type, and the last
     * call to a setter wins.
     */
    public static final class Builder {
        private FooterModule moduleField;

        private AppComponent componentField;

        private Builder() {}

        public BindingPhoneActivityComponent build() {
            if (moduleField == null) {
                throw new IllegalStateException(FooterModule.class.getCanonicalName() + " must be set");
            }
            if (componentField == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBindingPhoneActivityComponent(this);
        }

        public Builder setModule(FooterModule module) {
            this.moduleField = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.componentField = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Exposes AppComponent.serviceContainer() as a Provider. The accessor runs again on each
     * get(), and a null result becomes a NullPointerException with the message shown.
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
     * Identical pattern for appPreferences().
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
     * Identical pattern for gson().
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
     * Application source for both HomeListPresenterFactory and OrderListPresenterFactory; it is
     * read from the component on every get().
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
     * Null-checked dataRepository() lookup.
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
     * Null-checked accountManager() lookup.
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
     * Null-checked navigator() lookup; the adapter stores nothing beyond the component.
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
