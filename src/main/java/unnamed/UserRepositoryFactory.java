/*
 * Dagger factory that builds a new AppPreferences around the UserApi from its provider on every
 * get call.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserRepositoryFactory implements Factory {
  private final Provider<UserApi> provider;

  public UserRepositoryFactory(Provider<UserApi> provider) {
    this.provider = provider;
  }

  public AppPreferences get() {
    return new AppPreferences(provider.get());
  }

  public static Factory<AppPreferences> create(Provider<UserApi> provider) {
    return new UserRepositoryFactory(provider);
  }
}
