package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for {@link PreferencesModule#provideCacheStore}. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class CacheStoreFactory implements Factory<Retrofit> {
  private final PreferencesModule module;

  private final Provider<File> fileDirProvider;

  public CacheStoreFactory(PreferencesModule module, Provider<File> fileDirProvider) {
    this.module = module;
    this.fileDirProvider = fileDirProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideCacheStore(fileDirProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(PreferencesModule module, Provider<File> fileDirProvider) {
    return new CacheStoreFactory(module, fileDirProvider);
  }
}
