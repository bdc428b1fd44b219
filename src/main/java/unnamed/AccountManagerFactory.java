package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for a new AccountManager on each get. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class AccountManagerFactory implements Factory<AccountManager> {
  private final Provider<Kernel> kernelProvider;

  public AccountManagerFactory(Provider<Kernel> kernelProvider) {
    this.kernelProvider = kernelProvider;
  }

  @Override
  public AccountManager get() {
    return new AccountManager(kernelProvider.get());
  }

  public static Factory<AccountManager> create(Provider<Kernel> kernelProvider) {
    return new AccountManagerFactory(kernelProvider);
  }
}
