/*
 * Dagger factory producing LoggingInterceptor by calling NetworkModule2.provideEncryptInterceptor,
 * which makes a new BASIC-level interceptor per call; provide() rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptInterceptorFactory implements Factory<LoggingInterceptor> {
  private final NetworkModule2 module;

  public EncryptInterceptorFactory(NetworkModule2 module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return provide();
  }

  public LoggingInterceptor provide() {
    // Takes no provider, so the interceptor is the first link of the "Encrypt" chain.
    return Preconditions.checkNotNull(
        module.provideEncryptInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingInterceptor> create(NetworkModule2 module) {
    return new EncryptInterceptorFactory(module);
  }

  /** Proxies {@link NetworkModule2#provideEncryptInterceptor()}. */
  public static LoggingInterceptor provideEncryptInterceptor(NetworkModule2 instance) {
    // Same call without the null check.
    return instance.provideEncryptInterceptor();
  }
}
