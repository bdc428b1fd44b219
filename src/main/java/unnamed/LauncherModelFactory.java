/*
 * Dagger factory that constructs LauncherModel for injection. get() pulls one value from each of
 * the four providers and passes them to the LauncherModel constructor in the order service
 * container, preferences, Gson, application. Whether those dependencies are shared or fresh is
 * decided by the providers handed in, not by this class. create() only wraps the constructor, so
 * both paths give the same factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new LauncherModel from the four providers on every call; nothing is cached here.
 */
public final class LauncherModelFactory implements Factory<LauncherModel> {
  /**
   * Supplies the first constructor argument and is asked again on every get().
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LauncherModelFactory(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceContainerProvider = serviceContainerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LauncherModel get() {
    // Argument order must match the LauncherModel constructor. The four types all differ, so
    // swapping two would fail to compile rather than pass the wrong object.
    return new LauncherModel(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static Factory<LauncherModel> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LauncherModelFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
