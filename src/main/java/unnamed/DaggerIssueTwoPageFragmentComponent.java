/*
 * Builds the object graph that supplies an IssueTwoPageFragment with its presenter, and injects
 * it. A Builder gathers a PresenterModuleF and an AppComponent, and build rejects the case where
 * either was never set. The private constructor runs initialize once, which assigns the providers
 * in dependency order. Seven nested adapters forward to AppComponent methods. The repository,
 * model, view and presenter providers are wrapped in DoubleCheck, so each object is built at its
 * first request and kept for the component's lifetime. injectIssueTwoPageFragment takes the cached
 * UploadPresenter and passes it, with the fragment, to FragmentInjector.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueTwoPageFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerIssueTwoPageFragmentComponent implements IssueTwoPageFragmentComponent {
    /**
     * Supplies AppPreferences from the AppComponent on each get; it is the second input to the
     * TokenPresenter2 factory.
     */
    private Provider<AppPreferences> modelProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Memoized: one TokenPresenter2 is built on the first get and then shared with
     * pageModelProvider.
     */
    private Provider<TokenPresenter2> repositoryProvider;

    private Provider<ServiceContainer> presenterProvider;

    private Provider<IssueFlowContract.IssueFlowModel> pageModelProvider;

    private Provider<IssueFlowContract.IssueFlowView> pageViewProvider;

    private Provider<DataRepository> configProvider;

    private Provider<AccountManager> schedulerProvider;

    private Provider<Navigator> routerProvider;

    /**
     * Read by injectMembers. Because it is cached by DoubleCheck, all injections through one
     * component instance receive the same UploadPresenter.
     */
    private Provider<UploadPresenter> pagePresenterProvider;

    private DaggerIssueTwoPageFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The adapters are assigned before the factories below because each factory captures the
        // current field values. Assigning them later would leave the factories holding null
        // providers.
        this.presenterProvider = new PresenterProvider(builder.appComponent);
        this.modelProvider = new ModelProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck.provider keeps the first TokenPresenter2, so its four dependencies are
        // fetched only once per component.
        this.repositoryProvider =
                DoubleCheck.provider(
                        TokenPresenterFactory2.create(
                                presenterProvider, modelProvider, gsonProvider, applicationProvider));
        // The module's provides factory receives builder.component and the cached repository
        // provider, and produces the IssueFlowModel that is itself cached.
        this.pageModelProvider =
                DoubleCheck.provider(
                        PresenterModuleFProvidesFactory.create(builder.component, repositoryProvider));
        // The IssueFlowView comes from the module alone, without any AppComponent input.
        this.pageViewProvider =
                DoubleCheck.provider(ViewModuleFProvidesFactory.create(builder.component));
        // These three have no DoubleCheck, so each get asks the AppComponent again.
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.schedulerProvider = new SchedulerProvider(builder.appComponent);
        this.routerProvider = new RouterProvider(builder.appComponent);
        // The order must match UploadPresenterFactory.create: model, view, config, application,
        // scheduler, router. Nothing is built here. The first get builds the presenter, which
        // pulls the model, which pulls the repository, which pulls the AppComponent objects.
        this.pagePresenterProvider =
                DoubleCheck.provider(
                        UploadPresenterFactory.create(
                                pageModelProvider,
                                pageViewProvider,
                                configProvider,
                                applicationProvider,
                                schedulerProvider,
                                routerProvider));
    }

    @Override
    public void injectIssueTwoPageFragment(IssueTwoPageFragment issueTwoPageFragment) {
        injectMembers(issueTwoPageFragment);
    }

    /**
     * The get on this line triggers lazy construction of the whole chain on the first injection.
     * The caller ignores the returned instance.
     */
    private IssueTwoPageFragment injectMembers(IssueTwoPageFragment instance) {
        FragmentInjector.injectFragment(instance, pagePresenterProvider.get());
        return instance;
    }

    /**
     * Reached only through builder(), because the component's constructor is private.
     */
    public static final class Builder {
        private PresenterModuleF component;

        private AppComponent appComponent;

        private Builder() {}

        public IssueTwoPageFragmentComponent build() {
            // Catches a setter that was never called. Passing null to a setter has already thrown
            // a NullPointerException via checkNotNull.
            if (component == null) {
                throw new IllegalStateException(PresenterModuleF.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerIssueTwoPageFragmentComponent(this);
        }

        public Builder setModule(PresenterModuleF presenterModuleF) {
            this.component = Preconditions.checkNotNull(presenterModuleF);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested adapter stores the AppComponent and forwards get to one of its methods.
     * checkNotNull replaces a null result with a NullPointerException carrying the given message,
     * so null never reaches a factory.
     */
    static class RouterProvider implements Provider<Navigator> {
        private final AppComponent component;

        RouterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Navigator get() {
            return Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class SchedulerProvider implements Provider<AccountManager> {
        private final AppComponent component;

        SchedulerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AccountManager get() {
            return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ConfigProvider implements Provider<DataRepository> {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DataRepository get() {
            return Preconditions.checkNotNull(component.dataRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ModelProvider implements Provider<AppPreferences> {
        private final AppComponent component;

        ModelProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppPreferences get() {
            return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class PresenterProvider implements Provider<ServiceContainer> {
        private final AppComponent component;

        PresenterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ServiceContainer get() {
            return Preconditions.checkNotNull(component.serviceContainer(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
