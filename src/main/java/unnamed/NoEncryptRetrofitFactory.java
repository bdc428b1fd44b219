/*
 * Dagger factory producing the "NoEncrypt" Retrofit by passing the OkHttpClient from its provider
 * to NetworkModule2.provideNoEncryptRetrofit, which uses the same base URL, converter and adapters
 * as the "Encrypt" one.
 */
package unnamed;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoEncryptRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> clientProvider;

  public NoEncryptRetrofitFactory(
      NetworkModule2 module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provide();
  }

  public Retrofit provide() {
    // The module builds a new Retrofit per call, and only the DoubleCheck wrapper in
    // DaggerAppComponent keeps it to one. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNoEncryptRetrofit(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule2 module, Provider<OkHttpClient> clientProvider) {
    return new NoEncryptRetrofitFactory(module, clientProvider);
  }

  /** Proxies {@link NetworkModule2#provideNoEncryptRetrofit(OkHttpClient)}. */
  public static Retrofit provideNoEncryptRetrofit(NetworkModule2 instance, OkHttpClient client) {
    // Direct module call, no null check.
    return instance.provideNoEncryptRetrofit(client);
  }
}
