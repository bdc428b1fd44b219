package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for a new AppPreferences on each get. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final Provider<UserApi> serviceProvider;

  public AppPreferencesFactory(Provider<UserApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppPreferences get() {
    return new AppPreferences(serviceProvider.get());
  }

  public static Factory<AppPreferences> create(Provider<UserApi> serviceProvider) {
    return new AppPreferencesFactory(serviceProvider);
  }
}
