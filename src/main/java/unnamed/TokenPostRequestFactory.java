/*
 * Builds a new TokenPostRequest on every get by taking one value from each of four providers, in
 * constructor order: service container, preferences, Gson and Application. No instance is kept
 * here, so reuse within an activity scope depends on how the injector wraps this factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TokenPostRequestFactory implements Factory {
  /**
   * Supplies the ServiceContainer passed first to the constructor.
   */
  private final Provider<ServiceContainer> apiModelProvider;
  /**
   * Supplies the AppPreferences passed second to the constructor.
   */
  private final Provider<AppPreferences> viewProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public TokenPostRequestFactory(
      Provider<ServiceContainer> apiModelProvider,
      Provider<AppPreferences> viewProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.apiModelProvider = apiModelProvider;
    this.viewProvider = viewProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TokenPostRequest get() {
    return new TokenPostRequest(apiModelProvider.get(), viewProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<TokenPostRequest> create(Provider<ServiceContainer> apiModelProvider, Provider<AppPreferences> viewProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new TokenPostRequestFactory(apiModelProvider, viewProvider, gsonProvider, applicationProvider);
  }
}
