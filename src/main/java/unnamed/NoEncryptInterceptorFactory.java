/*
 * Dagger factory producing ResponseLoggingInterceptor through
 * NetworkModule2.provideNoEncryptInterceptor, which creates a new one per call; provide() rejects
 * a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoEncryptInterceptorFactory implements Factory<ResponseLoggingInterceptor> {
  private final NetworkModule2 module;

  public NoEncryptInterceptorFactory(NetworkModule2 module) {
    this.module = module;
  }

  @Override
  public ResponseLoggingInterceptor get() {
    return provide();
  }

  public ResponseLoggingInterceptor provide() {
    // Needs no provider, because this interceptor starts the "NoEncrypt" chain that ends in
    // GithubApi and ConfigStore.
    return Preconditions.checkNotNull(
        module.provideNoEncryptInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseLoggingInterceptor> create(NetworkModule2 module) {
    return new NoEncryptInterceptorFactory(module);
  }

  /** Proxies {@link NetworkModule2#provideNoEncryptInterceptor()}. */
  public static ResponseLoggingInterceptor provideNoEncryptInterceptor(NetworkModule2 instance) {
    // Same call, no null check.
    return instance.provideNoEncryptInterceptor();
  }
}
