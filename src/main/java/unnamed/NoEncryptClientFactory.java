/*
 * Dagger factory producing the "NoEncrypt" OkHttpClient: provide() passes a
 * ResponseLoggingInterceptor from its provider to NetworkModule2.provideNoEncryptClient, which
 * adds it to a client with 30-second connect and read timeouts.
 */
package unnamed;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoEncryptClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule2 module;

  private final Provider<ResponseLoggingInterceptor> interceptorProvider;

  public NoEncryptClientFactory(
      NetworkModule2 module, Provider<ResponseLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provide();
  }

  public OkHttpClient provide() {
    // Builds a new client on each call, while the wrapped interceptor provider in
    // DaggerAppComponent hands back one interceptor; a null result is rejected.
    return Preconditions.checkNotNull(
        module.provideNoEncryptClient(interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule2 module, Provider<ResponseLoggingInterceptor> interceptorProvider) {
    return new NoEncryptClientFactory(module, interceptorProvider);
  }

  /** Proxies {@link NetworkModule2#provideNoEncryptClient(ResponseLoggingInterceptor)}. */
  public static OkHttpClient provideNoEncryptClient(NetworkModule2 instance, ResponseLoggingInterceptor interceptor) {
    // Skips the null check.
    return instance.provideNoEncryptClient(interceptor);
  }
}
