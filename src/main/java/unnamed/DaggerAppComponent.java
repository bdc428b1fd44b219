package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every getter reads a provider field set once in initialize, so a new binding needs both a field
 * assignment there and a getter here.
 */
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

  private Provider<CacheStore> cacheProvider;

  private Provider<Database> databaseProvider;

  private Provider<AppPreferences> pageStore;

  private Provider<Dispatcher> dispatcherProvider;

  private Provider<DataRepository> scheduler;

  private Provider<ExceptionHandler> exceptionHandlerProvider;

  private Provider<Kernel> kernelProvider;

  private Provider<AccountManager> logger;

  private Provider<Gson> gson;

  private Provider<Navigator> preferences;

  /**
   * Private, so instances come only from Builder.build, after every module has been checked or
   * given a default.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // every binding is wrapped so that it is created only once
  private void initialize(final Builder builder) {
    // Order matters: each create call receives provider fields assigned above it. Moving a line
    // below a line that uses its field passes null into that factory. For example, encryptClient
    // must come before encryptRetrofitProvider.
    this.application =
        dbk.a(ApplicationFactory.create(builder.appModule));
    this.encryptInterceptorProvider =
        dbk.a(EncryptInterceptorFactory.create(builder.networkModule));
    this.encryptClient =
        dbk.a(EncryptClientFactory.create(builder.networkModule, encryptInterceptorProvider));
    this.encryptRetrofitProvider =
        dbk.a(EncryptRetrofitFactory.create(builder.networkModule, encryptClient));
    this.encryptServiceProvider =
        dbk.a(EncryptServiceFactory.create(builder.apiModule, encryptRetrofitProvider));
    this.noEncryptInterceptorProvider =
        dbk.a(NoEncryptInterceptorFactory.create(builder.networkModule));
    this.noEncryptClient =
        dbk.a(NoEncryptClientFactory.create(builder.networkModule, noEncryptInterceptorProvider));
    this.noEncryptRetrofitProvider =
        dbk.a(NoEncryptRetrofitFactory.create(builder.networkModule, noEncryptClient));
    this.noEncryptServiceProvider =
        dbk.a(NoEncryptServiceFactory.create(builder.apiModule, noEncryptRetrofitProvider));
    // The encrypt API reuses encryptRetrofitProvider, the same one behind encryptServiceProvider,
    // so both services sit on one Retrofit and one client chain.
    this.encryptApiProvider =
        dbk.a(EncryptApiFactory.create(builder.apiModule, encryptRetrofitProvider));
    // Likewise, both no-encrypt services share noEncryptRetrofitProvider.
    this.noEncryptApiProvider =
        dbk.a(NoEncryptApiFactory.create(builder.apiModule, noEncryptRetrofitProvider));
    // Needs all four API providers, so it can only be assigned after them.
    this.repository =
        dbk.a(ServiceContainerFactory.create(encryptServiceProvider, noEncryptServiceProvider, encryptApiProvider, noEncryptApiProvider));
    // The storage chain runs application, then cacheDirProvider, fileDirProvider, cacheProvider,
    // databaseProvider and pageStore. Each step takes the one before it.
    this.cacheDirProvider =
        dbk.a(CacheDirFactory.create(builder.storageModule, application));
    this.fileDirProvider =
        dbk.a(FileDirFactory.create(builder.preferencesModule, cacheDirProvider));
    this.cacheProvider =
        dbk.a(CacheStoreFactory.create(builder.preferencesModule, fileDirProvider));
    this.databaseProvider =
        dbk.a(DatabaseFactory.create(builder.databaseModule, cacheProvider));
    this.pageStore =
        dbk.a(AppPreferencesFactory.create(databaseProvider));
    this.dispatcherProvider =
        dbk.a(DispatcherFactory.create(builder.storageModule));
    this.scheduler =
        dbk.a(DataRepositoryFactory.create(builder.preferencesModule, application, dispatcherProvider));
    // The only binding built without any module.
    this.exceptionHandlerProvider =
        dbk.a(ExceptionHandlerFactory.create());
    this.kernelProvider =
        dbk.a(KernelFactory.create(builder.loggingModule, exceptionHandlerProvider));
    this.logger =
        dbk.a(AccountManagerFactory.create(kernelProvider));
    this.gson =
        dbk.a(GsonFactory.create(builder.appModule));
    this.preferences =
        dbk.a(NavigatorFactory.create(builder.preferencesModule));
  }

  /**
   * Each getter calls get on its provider every time; it keeps no copy of its own.
   */
  @Override
  public Application getApplication() {
    return application.get();
  }

  @Override
  public ServiceContainer getRepository() {
    return repository.get();
  }

  @Override
  public AppPreferences getPageStore() {
    return pageStore.get();
  }

  @Override
  public DataRepository getScheduler() {
    return scheduler.get();
  }

  @Override
  public OkHttpClient getEncryptClient() {
    return encryptClient.get();
  }

  @Override
  public OkHttpClient getNoEncryptClient() {
    return noEncryptClient.get();
  }

  @Override
  public AccountManager getLogger() {
    return logger.get();
  }

  @Override
  public Gson getGson() {
    return gson.get();
  }

  @Override
  public Navigator getPreferences() {
    return preferences.get();
  }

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

    /**
     * appModule, networkModule, storageModule and preferencesModule must be set, or build throws
     * IllegalStateException naming the class. apiModule, databaseModule and loggingModule are
     * created here when left unset.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule2.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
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
      return new DaggerAppComponent(this);
    }

    /**
     * Every setter passes its argument through dbt.a before storing it, and returns this so calls
     * can be chained.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = dbt.a(appModule);
      return this;
    }

    /**
     * NetworkModule2 has only a constructor that takes a Navigator, so build cannot create a
     * default and the caller must set it.
     */
    public Builder setNetworkModule(NetworkModule2 networkModule) {
      this.networkModule = dbt.a(networkModule);
      return this;
    }

    public Builder setPreferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = dbt.a(preferencesModule);
      return this;
    }

    public Builder setApiModule(ApiModule apiModule) {
      this.apiModule = dbt.a(apiModule);
      return this;
    }

    public Builder setLoggingModule(LoggingModule loggingModule) {
      this.loggingModule = dbt.a(loggingModule);
      return this;
    }

    public Builder setDatabaseModule(DatabaseModule databaseModule) {
      this.databaseModule = dbt.a(databaseModule);
      return this;
    }

    public Builder setStorageModule(StorageModule2 storageModule) {
      this.storageModule = dbt.a(storageModule);
      return this;
    }
  }
}
