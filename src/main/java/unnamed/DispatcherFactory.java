package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link StorageModule2#provideDispatcher}. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class DispatcherFactory implements Factory<Dispatcher> {
  private final StorageModule2 module;

  public DispatcherFactory(StorageModule2 module) {
    this.module = module;
  }

  @Override
  public Dispatcher get() {
    return Preconditions.checkNotNull(
        module.provideDispatcher(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dispatcher> create(StorageModule2 module) {
    return new DispatcherFactory(module);
  }
}
