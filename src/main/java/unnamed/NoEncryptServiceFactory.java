/*
 * Dagger factory producing GithubApi via ApiModule.provideNoEncryptService with the Retrofit from
 * its provider; provide() rejects a null result.
 */
package unnamed;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoEncryptServiceFactory implements Factory<GithubApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NoEncryptServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GithubApi get() {
    return provide();
  }

  public GithubApi provide() {
    // Shares the "NoEncrypt" Retrofit provider with NoEncryptApiFactory in DaggerAppComponent, so
    // GithubApi and ConfigStore come from one Retrofit.
    return Preconditions.checkNotNull(
        module.provideNoEncryptService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GithubApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new NoEncryptServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideNoEncryptService(Retrofit)}. */
  public static GithubApi provideNoEncryptService(ApiModule instance, Retrofit retrofit) {
    // Calls the module without the null check.
    return instance.provideNoEncryptService(retrofit);
  }
}
