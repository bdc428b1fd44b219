/*
 * Assembles the dependencies that give AccountManagerActivity and AccountManagerFragment a
 * HistoryPresenter. A Builder collects a FirstModule and an AppComponent, and build() checks that
 * both are present before the constructor runs initialize to wire every provider. The nested
 * adapter classes fetch shared objects from the AppComponent on each get(). The repository, model,
 * view and presenter providers cache their first result instead. Both inject methods read the same
 * cached presenter provider, so an activity and a fragment injected by one component instance
 * receive the same HistoryPresenter.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.AccountManagerFragment;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class AccountManagerComponentImpl implements AccountManagerComponent {
    private Provider<ServiceContainer> apiServiceProvider;

    /**
     * Typed as AppPreferences but filled from AppComponent.dataManager2(). It is separate from
     * appPreferencesProvider below, which reads appPreferences().
     */
    private Provider<AppPreferences> dataManager2Provider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Holds an AccountPresenterA despite its name. It is built from the four AppComponent-backed
     * providers and consumed only by the model binding.
     */
    private Provider<AccountPresenterA> repositoryProvider;

    private Provider<HistoryContract.HistoryModel> serviceProvider;

    private Provider<HistoryContract.HistoryView> interceptorProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<Navigator> appConfigProvider;

    /**
     * The presenter handed to both injection targets. The first get() builds it, and every later
     * get() on this component returns that one object.
     */
    private Provider<HistoryPresenter> injectorProvider;

    /**
     * Reachable only through Builder.build(), so builder.module and builder.component are non-null
     * when initialize reads them.
     */
    private AccountManagerComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The steps run in dependency order because each factory receives the provider fields as they
     * are at that moment. Moving an assignment below its first use would hand a factory null. For
     * example, repositoryProvider must be set before serviceProvider, and serviceProvider and
     * interceptorProvider before injectorProvider.
     */
    private void initialize(final Builder builder) {

        // The AppComponent-backed adapters keep only a reference to builder.component, so nothing
        // is fetched until some get() call.
        this.apiServiceProvider = new ApiServiceProvider(builder.component);

        this.dataManager2Provider = new DataManager2Provider(builder.component);

        this.gsonProvider = new GsonProvider(builder.component);

        this.applicationProvider = new ApplicationProvider(builder.component);

        // Wrapped in DoubleCheck, unlike the plain AppComponent-backed providers above, which
        // query AppComponent again on every get().
        this.repositoryProvider =
                DoubleCheck.provider(AccountPresenterAFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));

        // The model comes from FirstModule and is fed the cached repository, so each of the two is
        // created once per component.
        this.serviceProvider =
                DoubleCheck.provider(
                        FirstModuleWrapperFactory.create(builder.module, repositoryProvider));

        // The view binding needs only the module and no other provider.
        this.interceptorProvider =
                DoubleCheck.provider(FirstModuleEntryFactory.create(builder.module));

        this.dataManagerProvider = new DataManagerProvider(builder.component);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.component);

        this.appConfigProvider = new AppConfigProvider(builder.component);

        // DoubleCheck around the factory makes the presenter, built from these six providers,
        // exist at most once per component instance.
        this.injectorProvider =
                DoubleCheck.provider(
                        HistoryPresenterFactory2.create(
                                serviceProvider, interceptorProvider, dataManagerProvider, applicationProvider, appPreferencesProvider, appConfigProvider));
    }

    @Override
    public void inject(AccountManagerActivity activity) {
        injectMembers(activity);
    }

    /**
     * The fragment path uses the same injectorProvider, so it shares the presenter with any
     * activity injected by this component.
     */
    @Override
    public void inject(AccountManagerFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * Fetches the cached presenter, creating it on the first call, and passes it to
     * ActivityViewModelInjector.injectFirst.
     */
    private AccountManagerActivity injectMembers(AccountManagerActivity instance) {
        ActivityViewModelInjector.injectFirst(instance, injectorProvider.get());
        return instance;
    }

    private AccountManagerFragment injectMembers(AccountManagerFragment instance) {
        // The fragment gets the presenter through FragmentInjector.injectHistoryFragment rather
        // than the activity injector.
        FragmentInjector.injectHistoryFragment(instance, injectorProvider.get());
        return instance;
    }

    public static final class Builder {
        /**
         * Stays null until setModule is called, and build() refuses to proceed while it is null.
         */
        private FirstModule module;

        private AppComponent component;

        private Builder() {}

        /**
         * These checks only catch a setter that was never called. The setters themselves already
         * pass their argument through Preconditions.checkNotNull.
         */
        public AccountManagerComponent build() {
            if (module == null) {
                throw new IllegalStateException(FirstModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AccountManagerComponentImpl(this);
        }

        /**
         * Null is rejected at once. A later call replaces the earlier module, and returning this
         * allows builder().setModule(m).setComponent(c).build().
         */
        public Builder setModule(FirstModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Turns AppComponent.apiService() into a Provider. It caches nothing, so each get() asks the
     * component again.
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
         * Throws NullPointerException with the given message if the component returns null, so a
         * missing object fails where it is requested.
         */
        public ServiceContainer provide() {
            return Preconditions.checkNotNull(
                    component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, reading dataManager2() and typed as AppPreferences.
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
     * Supplies the Gson from AppComponent.gson(), null-checked on every call.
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
     * The Application lookup is used by both the repository factory and the presenter factory.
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
     * The DataManager lookup is passed only to the presenter factory.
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
     * Reads appPreferences() and stays distinct from DataManager2Provider even though both return
     * AppPreferences.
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
     * Supplies the Navigator returned by AppComponent.appConfig(), checked for null on each get().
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
