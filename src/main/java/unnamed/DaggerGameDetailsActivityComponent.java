/*
 * Builds the injection graph for GameDetailsActivity and exposes it through the
 * GameDetailsSubcomponent type. A Builder takes a DetailModule and an AppComponent, initialize
 * links the providers, and inject gives the activity its OrderPresenter4 and nothing else.
 * AppComponent values pass through nested adapters that refuse null and query the component on
 * every get(). NewsPresenter, the two DetailModule bindings and OrderPresenter4 are wrapped in
 * DoubleCheck, so each is created at most once per instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerGameDetailsActivityComponent
        implements GameDetailsSubcomponent {
    /**
     * Filled once by initialize inside the constructor.
     */
    private Provider<ServiceContainer> serviceContainerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    private Provider<NewsPresenter> newsPresenterProvider;

    /**
     * Holds the FollowContract.Model binding, built by DetailModule_ProvideDetailAdapterFactory
     * from the module and the scoped NewsPresenter.
     */
    private Provider<FollowContract.Model> followAdapterProvider;

    private Provider<FollowContract.View2> followProvider;

    private Provider<DataRepository> dataRepositoryProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<Navigator> navigatorProvider;

    /**
     * Scoped OrderPresenter4, the only value handed to the activity.
     */
    private Provider<OrderPresenter4> gameDetailsPresenterProvider;

    /**
     * Private; build has already ensured both inputs are set.
     */
    private DaggerGameDetailsActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statements follow the dependency chain because factories get the field values present at
     * call time, so a provider referenced before it is assigned would be passed as null.
     * NewsPresenter needs the four adapters above it, the adapter binding needs NewsPresenter, and
     * OrderPresenterFactory4 comes last with six inputs.
     */
    private void initialize(final Builder builder) {

        // Stores the component only; serviceContainer() is not called until get().
        this.serviceContainerProvider = new ServiceContainerProvider(builder.componentField);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.componentField);

        this.gsonProvider = new GsonProvider(builder.componentField);

        this.applicationProvider = new ApplicationProvider(builder.componentField);

        // DoubleCheck builds the NewsPresenter on the first get() and returns that instance
        // afterwards.
        this.newsPresenterProvider = DoubleCheck.provider(
                NewsPresenterFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

        this.followAdapterProvider = DoubleCheck.provider(
                DetailModule_ProvideDetailAdapterFactory.create(
                        builder.moduleField, newsPresenterProvider));

        // Takes only the module.
        this.followProvider = DoubleCheck.provider(
                DetailModule_ProvideDetailFactory.create(builder.moduleField));

        // These lookups are needed only by OrderPresenterFactory4.
        this.dataRepositoryProvider = new DataRepositoryProvider(builder.componentField);

        this.accountManagerProvider = new AccountManagerProvider(builder.componentField);

        this.navigatorProvider = new NavigatorProvider(builder.componentField);

        // Top of the graph; applicationProvider is shared with NewsPresenter.
        this.gameDetailsPresenterProvider = DoubleCheck.provider(
                OrderPresenterFactory4.create(
                        followAdapterProvider,
                        followProvider,
                        dataRepositoryProvider,
                        applicationProvider,
                        accountManagerProvider,
                        navigatorProvider));
    }

    @Override
    public void inject(GameDetailsActivity activity) {
        // The returned instance is ignored.
        injectGameDetailsActivity(activity);
    }

    /**
     * Injects the presenter only; it is created on the first call and reused on every later one.
     */
    private GameDetailsActivity injectGameDetailsActivity(GameDetailsActivity instance) {
        ActivityInjector.inject(instance, gameDetailsPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private DetailModule moduleField;

        private AppComponent componentField;

        private Builder() {}

        /**
         * Returns the subcomponent type. Both setters must have been called first, or
         * IllegalStateException names the missing type.
         */
        public GameDetailsSubcomponent build() {
            if (moduleField == null) {
                throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
            }
            if (componentField == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGameDetailsActivityComponent(this);
        }

        /**
         * A null module throws NullPointerException here, and a second call replaces the first
         * module.
         */
        public Builder setModule(DetailModule module) {
            this.moduleField = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.componentField = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Adapts AppComponent.serviceContainer() to a Provider. It is called anew on each get(), and a
     * null result is rejected with NullPointerException.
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
     * Application source for NewsPresenterFactory and OrderPresenterFactory4, re-read on each
     * get().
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
     * Null-checked navigator() lookup.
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
