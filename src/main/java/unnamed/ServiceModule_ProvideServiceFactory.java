package unnamed;

import javax.inject.Provider;

public final class ServiceModule_ProvideServiceFactory implements dbl {
  private final DatabaseModule module;

  private final Provider<egy> provider;

  public ServiceModule_ProvideServiceFactory(DatabaseModule module, Provider<egy> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public UserApi get() {
    return dbt.a(
        module.provideService(provider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dbl<UserApi> create(
      DatabaseModule module, Provider<egy> provider) {
    return new ServiceModule_ProvideServiceFactory(module, provider);
  }

  /** Proxies {@link DatabaseModule#provideService(egy)}. */
  public static UserApi proxyProvideService(DatabaseModule instance, egy retrofit) {
    return instance.provideService(retrofit);
  }
}
