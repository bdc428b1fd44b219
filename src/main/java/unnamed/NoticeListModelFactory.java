/*
 * Dagger factory that constructs NoticeListModel, passing the service container, the preferences
 * (held under the name dataManager), Gson and the Application to its constructor in that order.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new NoticeListModel from the four providers on every call; nothing is cached here.
 */
public final class NoticeListModelFactory implements Factory<NoticeListModel> {
  /**
   * Each field holds the provider of one constructor dependency; none is read until get runs.
   */
  private final Provider<ServiceContainer> serviceContainerProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeListModelFactory(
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
  public NoticeListModel get() {
    // Provider results go into the constructor without a null check. An order mismatch would not
    // compile, because the four types differ.
    return new NoticeListModel(
        serviceContainerProvider.get(),
        dataManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static form of the constructor, returned as the Factory interface.
   */
  public static Factory<NoticeListModel> create(
      Provider<ServiceContainer> serviceContainerProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NoticeListModelFactory(
        serviceContainerProvider, dataManagerProvider, gsonProvider, applicationProvider);
  }
}
