/*
 * Builds a ListPresenter from four providers. get forwards to newInstance, which reads each
 * provider once, in the order repository, cache, Gson, Application, and calls the constructor with
 * those values. The factory holds no cache, so every get creates another presenter; sharing has to
 * come from how callers wrap it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListPresenterFactory implements Factory<ListPresenter> {
  private final Provider<ServiceContainer> repositoryProvider;

  private final Provider<AppPreferences> cacheProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ListPresenterFactory(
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
  public ListPresenter get() {
    return newInstance();
  }

  public ListPresenter newInstance() {
    return new ListPresenter(
        repositoryProvider.get(), cacheProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Stores the providers without querying them; lookups happen only in newInstance.
   */
  public static Factory<ListPresenter> create(
      Provider<ServiceContainer> repositoryProvider,
      Provider<AppPreferences> cacheProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ListPresenterFactory(
        repositoryProvider, cacheProvider, gsonProvider, applicationProvider);
  }
}
