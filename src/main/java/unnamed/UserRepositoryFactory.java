package unnamed;

import javax.inject.Provider;

public final class UserRepositoryFactory implements dbl {
  private final Provider<UserApi> provider;

  public UserRepositoryFactory(Provider<UserApi> provider) {
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public AppPreferences get() {
    return new AppPreferences(provider.b());
  }

  public static dbl<AppPreferences> create(Provider<UserApi> provider) {
    return new UserRepositoryFactory(provider);
  }
}
