/*
 * Supplies a DataRepository by passing the current Application and Dispatcher from their providers
 * to PreferencesModule.provideDataRepository, and rejects a null result.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link PreferencesModule#provideDataRepository}. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class DataRepositoryFactory implements Factory<DataRepository> {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public DataRepositoryFactory(PreferencesModule module, Provider<Application> applicationProvider, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataRepository get() {
    // Each get reads both providers again, application first, then dispatcher. A null from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDataRepository(applicationProvider.get(), dispatcherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the arguments; nothing is checked or built until get.
   */
  public static Factory<DataRepository> create(PreferencesModule module, Provider<Application> applicationProvider, Provider<Dispatcher> dispatcherProvider) {
    return new DataRepositoryFactory(module, applicationProvider, dispatcherProvider);
  }
}
