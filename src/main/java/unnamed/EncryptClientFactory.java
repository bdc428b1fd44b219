/*
 * Dagger factory producing the "Encrypt" OkHttpClient: provide() gets a LoggingInterceptor from
 * its provider and passes it to NetworkModule2.provideEncryptClient, which adds it to a client
 * with 30-second connect and read timeouts; a null result is rejected.
 */
package unnamed;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link NetworkModule2#provideEncryptClient(LoggingInterceptor)}.
 */
public final class EncryptClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule2 module;

  private final Provider<LoggingInterceptor> interceptorProvider;

  public EncryptClientFactory(
      NetworkModule2 module, Provider<LoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provide();
  }

  public OkHttpClient provide() {
    // In DaggerAppComponent the interceptor provider is DoubleCheck-wrapped, so repeated provide()
    // calls reuse one interceptor but build a new client each time.
    return Preconditions.checkNotNull(
        module.provideEncryptClient(interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule2 module, Provider<LoggingInterceptor> interceptorProvider) {
    return new EncryptClientFactory(module, interceptorProvider);
  }

  /** Proxies {@link NetworkModule2#provideEncryptClient(LoggingInterceptor)}. */
  public static OkHttpClient provideEncryptClient(NetworkModule2 instance, LoggingInterceptor interceptor) {
    // Bypasses the null check, returning whatever the module builds.
    return instance.provideEncryptClient(interceptor);
  }
}
