/*
 * Dagger factory that builds the UserApi on each get call by passing the Retrofit from its
 * provider to DatabaseModule.provideService, and throws with the given message if that returns
 * null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ServiceModule_ProvideServiceFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<Retrofit> provider;

  public ServiceModule_ProvideServiceFactory(DatabaseModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Does not cache: each call fetches Retrofit and calls the module again, so keeping one instance
   * is up to whoever holds this factory.
   */
  public UserApi get() {
    return Preconditions.checkNotNull(
        module.provideService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi> create(
      DatabaseModule module, Provider<Retrofit> provider) {
    return new ServiceModule_ProvideServiceFactory(module, provider);
  }

  /** Proxies {@link DatabaseModule#provideService(egy)}. */
  public static UserApi proxyProvideService(DatabaseModule instance, Retrofit retrofit) {
    // Calls the module directly, without the null check that get performs.
    return instance.provideService(retrofit);
  }
}
