/*
 * Wraps RecordModule.provideView() as a Dagger Factory. Each get() returns the view the module was
 * constructed with, so every call yields the same object.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the frozen money screen stored in RecordModule.
 */
public final class RecordBundleFactory implements Factory<RecordHolder.RecordView> {
  private final RecordModule module;

  public RecordBundleFactory(RecordModule module) {
    this.module = module;
  }

  @Override
  public RecordHolder.RecordView get() {
    // A null view fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordHolder.RecordView> create(RecordModule module) {
    return new RecordBundleFactory(module);
  }
}
