/*
 * Builds and holds the application-wide object graph behind AppComponent. The nested Builder
 * collects modules, build() checks or defaults them, and the constructor runs initialize, which
 * links one DoubleCheck-wrapped factory per binding into chains: interceptor, OkHttpClient,
 * Retrofit and service interfaces for the "Encrypt" and "NoEncrypt" sides; application, cache dir,
 * file dir, Retrofit, UserApi and AppPreferences for storage; ExceptionHandler, Kernel and
 * AccountManager for logging. Nothing is built until an accessor calls get(), and later calls
 * return the same instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> application;

  private Provider<LoggingInterceptor> encryptInterceptorProvider;

  private Provider<OkHttpClient> encryptClient;

  private Provider<Retrofit> encryptRetrofitProvider;

  private Provider<EncryptService> encryptServiceProvider;

  private Provider<ResponseLoggingInterceptor> noEncryptInterceptorProvider;

  private Provider<OkHttpClient> noEncryptClient;

  private Provider<Retrofit> noEncryptRetrofitProvider;

  private Provider<GithubApi> noEncryptServiceProvider;

  private Provider<ApiService> encryptApiProvider;

  private Provider<ConfigStore> noEncryptApiProvider;

  private Provider<ServiceContainer> repository;

  private Provider<File> cacheDirProvider;

  private Provider<File> fileDirProvider;

  private Provider<Retrofit> cacheProvider;

  private Provider<UserApi> databaseProvider;

  private Provider<AppPreferences> pageStore;

  private Provider<Dispatcher> dispatcherProvider;

  private Provider<DataRepository> scheduler;

  private Provider<ExceptionHandler> exceptionHandlerProvider;

  private Provider<Kernel> kernelProvider;

  private Provider<AccountManager> logger;

  private Provider<Gson> gson;

  private Provider<Navigator> preferences;

  private Provider<DataManager> dataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    // Provider fields are only assigned here, so every accessor relies on this running before the
    // instance is handed out.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // every binding is wrapped so that it is created only once
  private void initialize(final Builder builder) {
    // Assigned first because cacheDirProvider and scheduler receive this field; a factory given a
    // field before its assignment would hold null.
    this.application =
        DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    this.encryptInterceptorProvider =
        DoubleCheck.provider(EncryptInterceptorFactory.create(builder.networkModule));
    // The client factory takes the interceptor provider and the Retrofit factory below takes this
    // one, so each link is built on demand from the previous one.
    this.encryptClient =
        DoubleCheck.provider(EncryptClientFactory.create(builder.networkModule, encryptInterceptorProvider));
    this.encryptRetrofitProvider =
        DoubleCheck.provider(EncryptRetrofitFactory.create(builder.networkModule, encryptClient));
    this.encryptServiceProvider =
        DoubleCheck.provider(EncryptServiceFactory.create(builder.apiModule, encryptRetrofitProvider));
    // The "NoEncrypt" chain mirrors the one above but starts from a ResponseLoggingInterceptor.
    this.noEncryptInterceptorProvider =
        DoubleCheck.provider(NoEncryptInterceptorFactory.create(builder.networkModule));
    this.noEncryptClient =
        DoubleCheck.provider(NoEncryptClientFactory.create(builder.networkModule, noEncryptInterceptorProvider));
    this.noEncryptRetrofitProvider =
        DoubleCheck.provider(NoEncryptRetrofitFactory.create(builder.networkModule, noEncryptClient));
    this.noEncryptServiceProvider =
        DoubleCheck.provider(NoEncryptServiceFactory.create(builder.apiModule, noEncryptRetrofitProvider));
    // Reuses encryptRetrofitProvider, so EncryptService and ApiService are created from the same
    // Retrofit; noEncryptApiProvider below likewise shares the "NoEncrypt" Retrofit with
    // GithubApi.
    this.encryptApiProvider =
        DoubleCheck.provider(EncryptApiFactory.create(builder.apiModule, encryptRetrofitProvider));
    this.noEncryptApiProvider =
        DoubleCheck.provider(NoEncryptApiFactory.create(builder.apiModule, noEncryptRetrofitProvider));
    // Must follow all four service providers it receives, since they are fields read at this
    // point.
    this.repository =
        DoubleCheck.provider(ServiceContainerFactory.create(encryptServiceProvider, noEncryptServiceProvider, encryptApiProvider, noEncryptApiProvider));
    // Storage chain: application to cache dir, then file dir, a Retrofit, UserApi and finally
    // AppPreferences, each step taking the previous provider.
    this.cacheDirProvider =
        DoubleCheck.provider(CacheDirFactory.create(builder.storageModule, application));
    this.fileDirProvider =
        DoubleCheck.provider(FileDirFactory.create(builder.preferencesModule, cacheDirProvider));
    this.cacheProvider =
        DoubleCheck.provider(CacheStoreFactory.create(builder.preferencesModule, fileDirProvider));
    this.databaseProvider =
        DoubleCheck.provider(ServiceModule_ProvideServiceFactory.create(builder.databaseModule, cacheProvider));
    this.pageStore =
        DoubleCheck.provider(AppPreferencesFactory.create(databaseProvider));
    this.dispatcherProvider =
        DoubleCheck.provider(DispatcherFactory.create(builder.storageModule));
    // DataRepository uses preferencesModule with the application and the dispatcher from
    // storageModule assigned just above.
    this.scheduler =
        DoubleCheck.provider(DataRepositoryFactory.create(builder.preferencesModule, application, dispatcherProvider));
    this.exceptionHandlerProvider =
        DoubleCheck.provider(ExceptionHandlerFactory.create());
    // Kernel comes from loggingModule with the ExceptionHandler, and AccountManager below from the
    // Kernel.
    this.kernelProvider =
        DoubleCheck.provider(KernelFactory.create(builder.loggingModule, exceptionHandlerProvider));
    this.logger =
        DoubleCheck.provider(AccountManagerFactory.create(kernelProvider));
    this.gson =
        DoubleCheck.provider(GsonFactory.create(builder.appModule));
    this.preferences =
        DoubleCheck.provider(NavigatorFactory.create(builder.preferencesModule));
    // DataManager's factory takes no module or provider.
    this.dataManagerProvider =
        DoubleCheck.provider(DataManagerFactory.create());
  }

  @Override
  public Application application() {
    // Each accessor just calls get(): the first call anywhere builds the binding and its
    // dependencies, and later calls return that instance.
    return application.get();
  }

  @Override
  public ServiceContainer serviceContainer() {
    // Reads the same provider as apiService(), so both return one ServiceContainer.
    return repository.get();
  }

  @Override
  public AppPreferences appPreferences() {
    // Same provider as dataManager2(), so both return one AppPreferences.
    return pageStore.get();
  }

  @Override
  public DataRepository dataRepository() {
    return scheduler.get();
  }

  @Override
  public OkHttpClient encryptClient() {
    // Returns the client the "Encrypt" Retrofit is built on, not a separate one.
    return encryptClient.get();
  }

  @Override
  public OkHttpClient noEncryptClient() {
    return noEncryptClient.get();
  }

  @Override
  public AccountManager accountManager() {
    return logger.get();
  }

  @Override
  public Gson gson() {
    return gson.get();
  }

  @Override
  public Navigator navigator() {
    // Same provider as appConfig(), so both return one Navigator.
    return preferences.get();
  }

  @Override
  public ServiceContainer apiService() {
    return repository.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public AppPreferences dataManager2() {
    return pageStore.get();
  }

  @Override
  public Navigator appConfig() {
    return preferences.get();
  }

  /**
   * Collects the seven modules; setters may run in any order, and a repeated call keeps the last
   * value.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule2 networkModule;

    private ApiModule apiModule;

    private StorageModule2 storageModule;

    private PreferencesModule preferencesModule;

    private DatabaseModule databaseModule;

    private LoggingModule loggingModule;

    private Builder() {
    }

    public AppComponent build() {
      // AppModule, NetworkModule2, StorageModule2 and PreferencesModule have no default here and
      // must be set, or build() throws IllegalStateException naming the missing class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule2.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        // ApiModule, DatabaseModule and LoggingModule fall back to no-arg instances, stored in the
        // builder so a second build() reuses them.
        this.apiModule = new ApiModule();
      }
      if (storageModule == null) {
        throw new IllegalStateException(StorageModule2.class.getCanonicalName() + " must be set");
      }
      if (preferencesModule == null) {
        throw new IllegalStateException(PreferencesModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new LoggingModule();
      }
      // Each call makes a new component with its own set of singletons.
      return new DaggerAppComponent(this);
    }

    /**
     * Every setter passes its argument through Preconditions.checkNotNull before storing it, and returns this so calls
     * can be chained.
     */
    public Builder setAppModule(AppModule appModule) {
      // A null argument fails here with NullPointerException instead of at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setNetworkModule(NetworkModule2 networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setPreferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder setApiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder setLoggingModule(LoggingModule loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    public Builder setDatabaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder setStorageModule(StorageModule2 storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }
  }
}
