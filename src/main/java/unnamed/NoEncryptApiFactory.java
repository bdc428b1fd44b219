/*
 * Dagger factory producing ConfigStore: provide() passes the Retrofit from its provider to
 * ApiModule.provideNoEncryptApi and rejects a null result. DaggerAppComponent gives it the
 * "NoEncrypt" Retrofit provider, wrapped in DoubleCheck.
 */
package unnamed;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoEncryptApiFactory implements Factory<ConfigStore> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NoEncryptApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigStore get() {
    return provide();
  }

  public ConfigStore provide() {
    // Reads the provider on each call; a null ConfigStore throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideNoEncryptApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigStore> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new NoEncryptApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideNoEncryptApi(Retrofit)}. */
  public static ConfigStore provideNoEncryptApi(ApiModule instance, Retrofit retrofit) {
    // Same module call minus the null check.
    return instance.provideNoEncryptApi(retrofit);
  }
}
