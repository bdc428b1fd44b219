/*
 * Builds a DetailPresenterCore from four providers. get delegates to newInstance, which asks each
 * provider once, in the order repository, cache, Gson, Application, and passes the results to the
 * constructor. Nothing is cached here, so every get yields a fresh object; any reuse depends on
 * how callers wrap the factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DetailPresenterFactory implements Factory<DetailPresenterCore> {
  private final Provider<ServiceContainer> repositoryProvider;

  private final Provider<AppPreferences> cacheProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DetailPresenterFactory(
      Provider<ServiceContainer> repositoryProvider,
      Provider<AppPreferences> cacheProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {

    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DetailPresenterCore get() {
    return newInstance();
  }

  public DetailPresenterCore newInstance() {
    return new DetailPresenterCore(
        repositoryProvider.get(), cacheProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Only stores the four providers; none of them is queried until get is called.
   */
  public static Factory<DetailPresenterCore> create(
      Provider<ServiceContainer> repositoryProvider,
      Provider<AppPreferences> cacheProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DetailPresenterFactory(
        repositoryProvider, cacheProvider, gsonProvider, applicationProvider);
  }
}
