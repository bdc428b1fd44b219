package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Factory for {@link PreferencesModule#provideFileDir}. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class FileDirFactory implements Factory<File> {
  private final PreferencesModule module;

  private final Provider<File> cacheDirProvider;

  public FileDirFactory(PreferencesModule module, Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.provideFileDir(cacheDirProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(PreferencesModule module, Provider<File> cacheDirProvider) {
    return new FileDirFactory(module, cacheDirProvider);
  }
}
