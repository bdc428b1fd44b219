/*
 * Dagger factory producing ApiService: provide() takes a Retrofit from its provider, passes it to
 * ApiModule.provideEncryptApi and rejects a null result. DaggerAppComponent wraps create()'s
 * result in DoubleCheck, so this runs once per component.
 */
package unnamed;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptApiFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EncryptApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provide();
  }

  public ApiService provide() {
    // Calls retrofitProvider.get() on every provide(); a null service throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideEncryptApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new EncryptApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideEncryptApi(Retrofit)}. */
  public static ApiService provideEncryptApi(ApiModule instance, Retrofit retrofit) {
    // Skips the null check that provide() applies.
    return instance.provideEncryptApi(retrofit);
  }
}
