/*
 * Dagger factory producing EncryptService from ApiModule.provideEncryptService, given the Retrofit
 * from its provider; provide() rejects a null result.
 */
package unnamed;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptServiceFactory implements Factory<EncryptService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EncryptServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EncryptService get() {
    return provide();
  }

  public EncryptService provide() {
    // In DaggerAppComponent this factory and EncryptApiFactory get the same DoubleCheck-wrapped
    // Retrofit provider, so both services share one Retrofit.
    return Preconditions.checkNotNull(
        module.provideEncryptService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EncryptService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new EncryptServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideEncryptService(Retrofit)}. */
  public static EncryptService provideEncryptService(ApiModule instance, Retrofit retrofit) {
    // Calls the module directly, with no null check.
    return instance.provideEncryptService(retrofit);
  }
}
