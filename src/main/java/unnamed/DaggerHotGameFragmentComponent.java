/*
 * Builds HotGameFragment's presenter and injects it. Adapters read the service container,
 * preferences, Gson and Application from the AppComponent and feed TokenPostRequest, which
 * TokenPostModule turns into the presenterA binding; the module also supplies presenterB. Those
 * two, plus DataRepository, Application, AccountManager and Navigator, build one
 * StringQueryPresenter per component. The Builder must receive both the module and the
 * AppComponent before build(), and initialize() wires everything once, in the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.HotGameFragment;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerHotGameFragmentComponent implements HotGameFragmentComponent {
    /**
     * Adapters over the AppComponent; they are not cached, so each get() asks the component again.
     */
    private Provider<ServiceContainer> serviceContainerProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Wrapped in DoubleCheck, so the first TokenPostRequest is kept and reused for the life of
     * this component.
     */
    private Provider<TokenPostRequest> tokenPostRequestProvider;
    /**
     * Both come from TokenPostModule and are also cached, so the presenter below always receives
     * the same pair.
     */
    private Provider<TokenPostContract.Presenter> presenterAProvider;
    private Provider<TokenPostContract.View2> presenterBProvider;
    private Provider<DataRepository> dataRepositoryProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<Navigator> navigatorProvider;
    /**
     * The cached presenter handed to every fragment this component injects.
     */
    private Provider<StringQueryPresenter> stringQueryPresenterProvider;

    private DaggerHotGameFragmentComponent(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create() call reads the fields already assigned above it, so the order matters: moving
     * a line ahead of a provider it uses would pass null into that factory. The builder's module
     * and AppComponent are read here once, so setting them again on the builder afterwards has no
     * effect on this component.
     */
    private void initialize(final Builder builder) {

        this.serviceContainerProvider = new ServiceContainerProvider(builder.appComponent);

        this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        this.tokenPostRequestProvider = DoubleCheck.provider(TokenPostRequestFactory.create(serviceContainerProvider, appPreferencesProvider, gsonProvider, applicationProvider));

        this.presenterAProvider = DoubleCheck.provider(TokenPostModulePresenterFactory.create(builder.module, tokenPostRequestProvider));

        this.presenterBProvider = DoubleCheck.provider(TokenPostModuleViewFactory.create(builder.module));

        this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);

        this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);

        this.navigatorProvider = new NavigatorProvider(builder.appComponent);

        // The order of the six providers follows StringQueryPresenterFactory.create;
        // applicationProvider is shared with the TokenPostRequest factory above.
        this.stringQueryPresenterProvider = DoubleCheck.provider(StringQueryPresenterFactory.create(presenterAProvider, presenterBProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, navigatorProvider));

    }

    @Override
    public void inject(HotGameFragment fragment) {
        injectHotGameFragment(fragment);

    }

    /**
     * Returns the instance for chaining; inject() ignores the result.
     */
    private HotGameFragment injectHotGameFragment(HotGameFragment instance) {
        // Because the presenter provider is wrapped in DoubleCheck, injecting several fragments
        // with one component gives them the same StringQueryPresenter instance.
        FragmentInjector.injectPresenter(instance, stringQueryPresenterProvider.get());
        return instance;
    }

    /**
     * Each adapter below holds the AppComponent and asks it again on every get(). A null answer
     * throws NullPointerException with the message shown, instead of passing null into a factory.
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

    /**
     * This one adapter supplies Application both for TokenPostRequest and for the presenter.
     */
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
     * Collects the two required inputs; nothing is built until build().
     */
    public static final class Builder {
        private TokenPostModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public HotGameFragmentComponent build() {
            // Both checks run before construction, so an unset module or AppComponent fails here
            // with IllegalStateException rather than inside initialize().
            if (module == null) {
                throw new IllegalStateException(TokenPostModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHotGameFragmentComponent(this);
        }

        public Builder setModule(TokenPostModule module) {
            // Null is refused at once with NullPointerException, so build() can only see null when
            // the setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
