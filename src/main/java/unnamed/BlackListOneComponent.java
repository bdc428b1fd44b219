/*
 * Builds the object graph that gives BlackListOneFragment its FourthPresenter. Impl.builder()
 * returns a Builder that needs a TenthModule and an AppComponent. initialize chains AppComponent
 * forwarders, a memoized PairActionPresenter, the module's model and view, and the memoized
 * presenter. The presenter is built on the first inject, and the same one is handed to any later
 * fragment injected through this component.
 */
package unnamed;

import android.app.Application;
import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.BlackListOneFragment;
import dagger.internal.DoubleCheck;
import dagger.Component;

@ActivityScope
@Component(modules = TenthModule.class,dependencies = AppComponent.class)
public interface BlackListOneComponent {
    /**
     * Sets the fragment's presenter through FragmentInjector rather than an activity injector.
     */
    void inject(BlackListOneFragment fragment);

    /**
     * Wires BlackListOneFragment to a FourthPresenter. It can only be built through Builder,
     * which requires both a TenthModule and an AppComponent.
     */
    final class Impl implements BlackListOneComponent {
      /**
       * These fields are null until initialize runs. The DoubleCheck-wrapped ones each hold a
       * single value for this Impl's lifetime.
       */
      private Provider<ServiceContainer> apiServiceProvider;

      private Provider<AppPreferences> dataManager2Provider;

      private Provider<Gson> gsonProvider;

      private Provider<Application> applicationProvider;

      private Provider<PairActionPresenter> blackListOneRepositoryProvider;

      private Provider<FourthContract.FourthModel> blackListOneModelProvider;

      private Provider<FourthContract.FourthView> blackListOneViewProvider;

      private Provider<DataRepository> dataRepositoryProvider;

      private Provider<AccountManager> accountManagerProvider;

      private Provider<Navigator> appConfigProvider;

      private Provider<FourthPresenter> blackListOnePresenterProvider;

      private Impl(Builder builder) {
        // All wiring happens here, before the component is returned to the caller.
        initialize(builder);
      }

      /**
       * The interface has no static builder(), so this is the way in.
       */
      public static Builder builder() {
        return new Builder();
      }

      @SuppressWarnings("unchecked")
      private void initialize(final Builder builder) {
        // Uncached forwarders: each get() calls AppComponent again and throws a
        // NullPointerException if it returns null.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.dataManager2Provider = new DataManager2Provider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Runs its factory once, on the first get(), with the four forwarders. Later calls return
        // the cached PairActionPresenter.
        this.blackListOneRepositoryProvider = DoubleCheck.provider(PairActionPresenterFactory.create(apiServiceProvider, dataManager2Provider, gsonProvider, applicationProvider));
        // Unlike the appComponent providers, this is wrapped in DoubleCheck. It depends on
        // blackListOneRepositoryProvider, assigned one line earlier.
        this.blackListOneModelProvider = DoubleCheck.provider(TenthModuleWrapperFactory.create(builder.module, blackListOneRepositoryProvider));
        // The view comes only from the module and is cached too.
        this.blackListOneViewProvider = DoubleCheck.provider(TenthModuleEntryFactory.create(builder.module));
        this.dataRepositoryProvider = new DataRepositoryProvider(builder.appComponent);
        this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        // Placed last because the factory takes the six providers as they are now. Assigning it
        // earlier would hand it null fields.
        this.blackListOnePresenterProvider = DoubleCheck.provider(FourthPresenterFactory.create(blackListOneModelProvider, blackListOneViewProvider, dataRepositoryProvider, applicationProvider, accountManagerProvider, appConfigProvider));
      }

      @Override
      public void inject(BlackListOneFragment fragment) {
        // The helper's return value is unused; the fragment is filled in place.
        injectBlackListOneFragment(fragment);
      }

      private BlackListOneFragment injectBlackListOneFragment(
          BlackListOneFragment instance) {
        // The first get() is what builds the presenter and anything it needs; repeat calls return
        // the cached one.
        FragmentInjector.injectPresenter(instance, blackListOnePresenterProvider.get());
        return instance;
      }

      public static final class Builder {
        private TenthModule module;

        private AppComponent appComponent;

        /**
         * Private: a Builder is obtained only through Impl.builder().
         */
        private Builder() {
        }

        /**
         * Checks the module, then the component. A missing one throws IllegalStateException naming
         * its class, and no providers are made.
         */
        public BlackListOneComponent build() {
          if (module == null) {
            throw new IllegalStateException(TenthModule.class.getCanonicalName() + " must be set");
          }
          if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
          }
          return new Impl(this);
        }

        /**
         * checkNotNull makes a null module fail here with a NullPointerException. A second call
         * replaces the first module.
         */
        public Builder tenthModule(TenthModule module) {
          this.module = Preconditions.checkNotNull(module);
          return this;
        }

        /**
         * Same rule for the AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
          this.appComponent = Preconditions.checkNotNull(appComponent);
          return this;
        }
      }

      /**
       * Each provider below holds only the AppComponent and calls one of its methods per get(),
       * refusing a null result.
       */
      static class AppConfigProvider implements Provider<Navigator> {
        private final AppComponent appComponent;

        AppConfigProvider(AppComponent appComponent) {
          this.appComponent = appComponent;
        }

        @Override
        public Navigator get() {
          // This message is carried by the NullPointerException raised when appConfig() returns
          // null; each provider uses the same text.
          return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
      }

      static class AccountManagerProvider implements Provider<AccountManager> {
        private final AppComponent appComponent;

        AccountManagerProvider(AppComponent appComponent) {
          this.appComponent = appComponent;
        }

        @Override
        public AccountManager get() {
          return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
      }

      static class DataRepositoryProvider implements Provider<DataRepository> {
        private final AppComponent appComponent;

        DataRepositoryProvider(AppComponent appComponent) {
          this.appComponent = appComponent;
        }

        @Override
        public DataRepository get() {
          return Preconditions.checkNotNull(appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
        }
      }

      static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
          this.appComponent = appComponent;
        }

        @Override
        public Application get() {
          // The same Application reaches both the PairActionPresenter factory and the presenter
          // factory through this one provider.
          return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
      }

      static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
          this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
          return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
      }

      static class DataManager2Provider implements Provider<AppPreferences> {
        private final AppComponent appComponent;

        DataManager2Provider(AppComponent appComponent) {
          this.appComponent = appComponent;
        }

        @Override
        public AppPreferences get() {
          return Preconditions.checkNotNull(appComponent.dataManager2(), "Cannot return null from a non-@Nullable component method");
        }
      }

      static class ApiServiceProvider implements Provider<ServiceContainer> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
          this.appComponent = appComponent;
        }

        @Override
        public ServiceContainer get() {
          return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
        }
      }
    }
}
