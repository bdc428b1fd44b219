package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Factory for {@link StorageModule2#provideCacheDir}. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class CacheDirFactory implements Factory<File> {
  private final StorageModule2 module;

  private final Provider<Application> applicationProvider;

  public CacheDirFactory(StorageModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.provideCacheDir(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(StorageModule2 module, Provider<Application> applicationProvider) {
    return new CacheDirFactory(module, applicationProvider);
  }
}
